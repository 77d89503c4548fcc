/*
 * Converts an UnusedTicketInfo2 to and from an object with snake_case keys, mapping each to a
 * camelCase property. write emits five pairs in RESPONSE_NAMES order. read fills a local for each
 * index selectName returns, then builds the object with no required fields.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UnusedTicketInfo2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketAdapter : Adapter<UnusedTicketInfo2> {
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnusedTicketInfo2) {
        writer.name("status")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.status)
        // The JSON keys differ from the property names, so renaming a key means changing it here,
        // in RESPONSE_NAMES and in read together.
        writer.name("ticket_cd")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.ticketCd)
        writer.name("ticket_name")
        Adapters.nullableString.write(writer, customScalarAdapters, value.ticketName)
        writer.name("ticket_kind_cd")
        Adapters.nullableInt.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("limit_at")
        // limit_at is carried as a raw string, and no date parsing happens here.
        Adapters.nullableString.write(writer, customScalarAdapters, value.limitAt)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnusedTicketInfo2 {
        var status: Int? = null
        var ticketCd: Int? = null
        var ticketName: String? = null
        var ticketKindCd: Int? = null
        var limitAt: String? = null
        // Result 1 means "ticket_cd" and fills ticketCd, and 3 means "ticket_kind_cd"; any result
        // outside 0 to 4 ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = Adapters.nullableInt.read(reader, customScalarAdapters)
                1 -> ticketCd = Adapters.nullableInt.read(reader, customScalarAdapters)
                2 -> ticketName = Adapters.nullableString.read(reader, customScalarAdapters)
                3 -> ticketKindCd = Adapters.nullableInt.read(reader, customScalarAdapters)
                4 -> limitAt = Adapters.nullableString.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Every property is optional, so an object holding only "status" yields a ticket with the
        // other four properties null.
        return UnusedTicketInfo2(
            status = status,
            ticketCd = ticketCd,
            ticketName = ticketName,
            ticketKindCd = ticketKindCd,
            limitAt = limitAt
        )
    }

    /**
     * These snake_case names are what selectName matches against, and their positions are read's
     * indices.
     */
    val RESPONSE_NAMES = listOf("status", "ticket_cd", "ticket_name", "ticket_kind_cd", "limit_at")
}

/*
 * Converts a UsedTicketInfo2 to and from the five fields of a JSON object, all of them optional.
 * write always emits all five keys in RESPONSE_FIELDS order, and read fills local variables by
 * each key's index in that list.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.UsedTicketInfo2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketStatusAdapter2 : Adapter<UsedTicketInfo2> {
    val RESPONSE_FIELDS: List<String> = listOf("status", "ticket_cd", "ticket_name", "ticket_kind_cd", "limit_at")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsedTicketInfo2) {
        writer.name("status")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.status)
        writer.name("ticket_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketCd)
        writer.name("ticket_name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.ticketName)
        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("limit_at")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.limitAt)
    }

    /**
     * No field is required, so an empty object reads back as UsedTicketInfo2(null, null, null,
     * null, null). limit_at is kept as the raw string with no date parsing, and a repeated key
     * keeps its last value.
     */
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsedTicketInfo2 {
        var status: Int? = null
        var ticket_cd: Int? = null
        var ticket_name: String? = null
        var ticket_kind_cd: Int? = null
        var limit_at: String? = null
        while (true) {
            // Indices 0–4 follow RESPONSE_FIELDS, and any other selectName result ends the loop.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> status = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> ticket_cd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                2 -> ticket_name = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                3 -> ticket_kind_cd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                4 -> limit_at = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        return UsedTicketInfo2(status, ticket_cd, ticket_name, ticket_kind_cd, limit_at)
    }
}

/*
 * Converts a TicketKindUsage to and from a JSON object with ticket_kind_cd, num and
 * ticket_kind_name. Only num is required, and the other two stay null when absent.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.TicketKindUsage
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import util.ParcelUtils

/**
 * Adapter for a ticket kind with its required count.
 */
object TicketKindAdapter8 : Adapter<TicketKindUsage> {

    private val fieldNames = listOf("ticket_kind_cd", "num", "ticket_kind_name")

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketKindUsage,
    ) {
        writer.name("ticket_kind_cd")
        Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("num")
        // The "ticket_kind_name" key goes to writeRequired and no writer.name call follows, so the
        // name value below relies on writeRequired having written that key.
        ParcelUtils.writeRequired(value.num, Adapters.intAdapter, writer, customScalarAdapters, "ticket_kind_name")
        Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.ticketKindName)
    }

    override fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TicketKindUsage {
        var ticketKindCd: Int? = null
        var num: Int? = null
        var ticketKindName: String? = null
        // A repeated key keeps its last value, and any other selectName result ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
                1 -> num = Adapters.intAdapter.read(reader, customScalarAdapters)
                2 -> ticketKindName = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // num is named in its own position and the rest are positional, so num must be the first
        // constructor parameter, ticketKindName the second and ticketKindCd the third, an order
        // that differs from the JSON keys.
        return TicketKindUsage(
            num = requireNotNull(num) { missingField(reader, "num") },
            ticketKindName,
            ticketKindCd
        )
    }
}

/*
 * Converts TicketCountData to and from three required integer fields: ticket_kind_cd, amount and
 * num. Write emits them in key-list order. Read gathers them in whatever order they arrive, then
 * rejects the object if any of the three is absent.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.TicketCountData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TicketCountAdapter : Adapter<TicketCountData> {
    /**
     * Indices 0, 1 and 2 here select the ticketKindCd, amount and num branches in read.
     */
    private val TICKET_COUNT_KEYS = listOf("ticket_kind_cd", "amount", "num")


    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketCountData) {
        writer.name("ticket_kind_cd")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.ticketKindCd)
        writer.name("amount")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.amount)
        writer.name("num")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.num)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketCountData {

        var ticketKindCd: Int? = null
        var amount: Int? = null
        var num: Int? = null

        while (true) {
            when (reader.selectName(TICKET_COUNT_KEYS)) {
                // A key seen more than once keeps its last value, since each branch simply
                // reassigns.
                0 -> ticketKindCd = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> amount = Adapters.intAdapter.read(reader, customScalarAdapters)
                2 -> num = Adapters.intAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run in key order. With several keys absent, only ticket_kind_cd is reported,
        // since missingField does not return.
        if (ticketKindCd == null) {
            missingField(reader, "ticket_kind_cd")
        }

        if (amount == null) {
            missingField(reader, "amount")
        }

        if (num == null) {
            missingField(reader, "num")
        }

        // All three locals are non-null here because each failed check ends in missingField, so
        // they pass to the constructor as plain Int values.
        return TicketCountData(ticketKindCd, amount, num)
    }
}

/*
 * Maps UsedTicket to and from a JSON object with two int keys and one string key: ticket_kind_cd,
 * num and ticket_kind_name. w reads them into locals and builds the result once the loop ends, and
 * H writes the same keys in the same order.
 */
package app.graphql.adapter

import app.ticket9.UsedTicket
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * All three keys are required. Each absent one goes to missingField with its wire name, for example
 * "ticket_kind_name".
 */
object TicketKindAdapter9 : a_2<UsedTicket> {
    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UsedTicket {
        var ticketKindCd: Int? = null
        var num: Int? = null
        var ticketKindName: String? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                // Both ints go through c_2.b and the name through c_2.a, the same calls H makes
                // for each key.
                0 -> ticketKindCd = c_2.b.w(reader, customScalarAdapters)
                1 -> num = c_2.b.w(reader, customScalarAdapters)
                2 -> ticketKindName = c_2.a.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Named arguments tie each local to its property, so their order here does not matter,
        // unlike the positional TicketKey construction in SaleUsageLinkAdapter4.
        return UsedTicket(
            ticketKindCd = ticketKindCd
                ?: missingField(reader, "ticket_kind_cd"),
            num = num ?: missingField(reader, "num"),
            ticketKindName = ticketKindName
                ?: missingField(reader, "ticket_kind_name")
        )
    }

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UsedTicket,
    ) {
        writer.P0("ticket_kind_cd")
        c_2.b.H(writer, customScalarAdapters, value.ticketKindCd)
        writer.P0("num")
        c_2.b.H(writer, customScalarAdapters, value.num)
        writer.P0("ticket_kind_name")
        c_2.a.H(writer, customScalarAdapters, value.ticketKindName)
    }

    /**
     * Reordering this list changes which key each branch index in w reads.
     */
    val fieldNames = listOf(
        "ticket_kind_cd",
        "num",
        "ticket_kind_name",
    )
}

/*
 * Maps a JSON object with procCode, msg and ticket to TicketUsageHistoryDetail and back, with
 * ticket read and written through QrTicketAdapter. w stores each recognised key, stops on the
 * first index outside 0 through 2, and then builds the result. H writes the keys in fieldNames
 * order.
 */
package app.graphql.adapter

import app.ticket9.Ticket2
import app.ticket9.TicketUsageHistoryDetail
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TicketInputAdapter : a_2<TicketUsageHistoryDetail> {
    val fieldNames = listOf(
        "procCode",
        "msg",
        "ticket",
    )

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketUsageHistoryDetail {
        var _procCode: String? = null
        var _msg: String? = null
        var _ticket: Ticket2? = null
        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> _procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> _msg = c_2.f.w(reader, customScalarAdapters)
                // Unlike the ticket in ProcTicketInputAdapter, this one has no outer c_2.b.
                // Because _ticket is required afterwards, a response without it throws in
                // missingField.
                2 -> _ticket = c_2.c(QrTicketAdapter, false).w(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // Both procCode and ticket are required: a null after the loop is passed to missingField under
        // its wire key.
        return TicketUsageHistoryDetail(
            procCode = _procCode ?: missingField(reader, "procCode"),
            msg = _msg,
            ticket = _ticket ?: missingField(reader, "ticket"),
        )
    }


    /**
     * msg is written even when null, because H has no branch that skips a field.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketUsageHistoryDetail) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("ticket")
        c_2.c(QrTicketAdapter, false).H(writer, customScalarAdapters, value.ticket)
    }
}

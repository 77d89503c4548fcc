/*
 * Maps a JSON object with procCode, msg and ticket to TicketSalesConditions and back. w stores
 * each key as it arrives, stops on the first unrecognised index, and then builds the result. H
 * writes the three keys in fieldNames order. The ticket goes through ProductAdapter2 on both
 * sides, wrapped in an extra outer c_2.b that TicketInputAdapter, which has the same three keys,
 * does not use.
 */
package app.graphql.adapter

import app.ticket9.Ticket5
import app.ticket9.TicketSalesConditions
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ProcTicketInputAdapter : a_2<TicketSalesConditions> {
    /**
     * These wire names are camelCase rather than snake_case, and H repeats each string, so
     * renaming a key means changing both places.
     */
    val fieldNames = listOf(
        "procCode",
        "msg",
        "ticket",
    )

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketSalesConditions {
        var _procCode: String? = null
        var _msg: String? = null
        var _ticket: Ticket5? = null
        loop@while (true) {
            when (reader.G0(fieldNames)) {
                0 -> _procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> _msg = c_2.f.w(reader, customScalarAdapters)
                2 -> _ticket = c_2.b(c_2.c(ProductAdapter2, false)).w(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // A missing procCode goes to missingField under its wire key, while a missing msg or ticket is
        // left null.
        return TicketSalesConditions(
            procCode = _procCode ?: missingField(reader, "procCode"),
            msg = _msg,
            ticket = _ticket,
        )
    }


    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketSalesConditions) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("ticket")
        c_2.b(c_2.c(ProductAdapter2, false)).H(writer, customScalarAdapters, value.ticket)
    }
}

/*
 * Converts a TicketPurchaseDetail to and from JSON: a required "procCode", an optional "msg" and
 * an optional nested "ticket". The ticket object is delegated to TicketProductAdapter2, and read
 * insists only on "procCode".
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.Ticket6
import app.ticket9.TicketPurchaseDetail
import com.apollographql.apollo3.api.missingField

object ProcResultAdapter7 : Adapter<TicketPurchaseDetail> {
    val RESPONSE_NAMES = listOf("procCode", "msg", "ticket")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TicketPurchaseDetail) {
        writer.name("procCode")
        (Adapters.stringAdapter).write(writer, customScalarAdapters, value.procCode)
        writer.name("msg")
        (Adapters.nullableStringAdapter).write(writer, customScalarAdapters, value.msg)
        // The "ticket" key is named on every call, whether or not value.ticket is null.
        writer.name("ticket")
        (Adapters.nullable(Adapters.objectAdapter(TicketProductAdapter2, false))).write(writer, customScalarAdapters, value.ticket)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketPurchaseDetail {
        var procCode_: String? = null
        var msg_: String? = null
        var ticket_: Ticket6? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> procCode_ = (Adapters.stringAdapter).read(reader, customScalarAdapters)
                1 -> msg_ = (Adapters.nullableStringAdapter).read(reader, customScalarAdapters)
                // The result is cast to Ticket6?, so a non-null value of another type from
                // TicketProductAdapter2 ends in a ClassCastException.
                2 -> ticket_ = (Adapters.nullable(Adapters.objectAdapter(TicketProductAdapter2, false))).read(reader, customScalarAdapters) as Ticket6?
                else -> break
            }
        }

        if (procCode_ == null) {
            missingField(reader, "procCode")
        }

        // Only procCode is checked, and missingField's Nothing return makes it non-null here. msg_
        // and ticket_ stay null when their keys are absent.
        return TicketPurchaseDetail(
            procCode = procCode_,
            msg = msg_,
            ticket = ticket_,
        )
    }
}

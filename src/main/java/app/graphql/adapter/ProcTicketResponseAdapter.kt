/*
 * Maps a result carrying procCode, an optional msg and an optional nested ticket to and from
 * UsingTicketDetail2. The ticket itself is handled by PassAdapter on both the write path and the
 * read path.
 */
package app.graphql.adapter

import app.ticket9.UsingTicketDetail2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.ticket9.Ticket

object ProcTicketResponseAdapter : a_2<UsingTicketDetail2> {
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsingTicketDetail2) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("ticket")
        c_2.b(c_2.c(PassAdapter, false)).H(writer, customScalarAdapters, value.ticket)
    }

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsingTicketDetail2 {
        var procCode: String? = null
        var msg: String? = null
        var ticket: Ticket? = null
        while (true) {
            // The when reads each index as a position in fieldNames, and any other index ends the
            // loop. Index 2 ("ticket") decodes through the same PassAdapter chain that H writes
            // with.
            when (reader.G0(fieldNames)) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                2 -> ticket = c_2.b(c_2.c(PassAdapter, false)).w(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only procCode falls back to missingField when its key is absent. msg and ticket stay null if
        // their keys never appear.
        return UsingTicketDetail2(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            ticket = ticket
        )
    }

    /**
     * These names must stay in the order the when branches expect: procCode, msg, ticket.
     */
    val fieldNames = listOf(
        "procCode",
        "msg",
        "ticket"
    )
}

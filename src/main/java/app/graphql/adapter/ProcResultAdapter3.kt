/*
 * Maps TicketTermsOfUse2 to and from a JSON object with procCode, msg and ticket, where ticket is
 * a nested object handled by TicketUsageAdapter. Only procCode is required when reading, so a
 * response holding just procCode yields msg = null and ticket = null.
 */
package app.graphql.adapter

import app.ticket9.Ticket4
import app.ticket9.TicketTermsOfUse2
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ProcResultAdapter3 : a_2<TicketTermsOfUse2> {
  // Field names; the reader reports the index of the name it finds.
  val keys = listOf("procCode", "msg", "ticket")

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketTermsOfUse2) {
    writer.P0("procCode")
    c_2.a.H(writer, customScalarAdapters, value.procCode)
    writer.P0("msg")
    c_2.f.H(writer, customScalarAdapters, value.msg)
    writer.P0("ticket")
    // The TicketUsageAdapter chain, c_2.b around c_2.c(..., false), must stay identical to the one
    // at index 2 in w.
    c_2.b(c_2.c(TicketUsageAdapter, false)).H(writer,
        customScalarAdapters, value.ticket)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketTermsOfUse2 {
    var procCode: String? = null
    var msg: String? = null
    var ticket: Ticket4? = null
    // Fields may come in any order, and a repeated key replaces the earlier value.
    while (true) {
      when (reader.G0(keys)) {
        0 -> procCode = c_2.a.w(reader, customScalarAdapters)
        1 -> msg = c_2.f.w(reader, customScalarAdapters)
        2 -> ticket = c_2.b(c_2.c(TicketUsageAdapter,
            false)).w(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing procCode is replaced by missingField(reader, "procCode"), while a missing msg or ticket
    // stays null.
    return TicketTermsOfUse2(
        procCode = procCode ?: missingField(reader, "procCode"),
        msg = msg,
        ticket = ticket,)
  }
}

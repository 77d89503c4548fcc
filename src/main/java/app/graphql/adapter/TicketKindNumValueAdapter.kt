package app.graphql.adapter

import app.ticket9.Hold4
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads the same names as TicketKindNumAdapter2, but through c_2.b and with fallbacks, so the two
 * adapters are not interchangeable.
 */
object TicketKindNumValueAdapter : a_2<Hold4> {
  // Field names; the reader reports the index of the name it finds.
  val keys = listOf("ticket_kind_cd", "num")

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Hold4) {
    writer.P0("ticket_kind_cd")
    c_2.b.H(writer, customScalarAdapters, value.ticketKindCd)
    writer.P0("num")
    c_2.b.H(writer, customScalarAdapters, value.num)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Hold4 {
    var ticketKindCd: Int? = null
    var num: Int? = null
    while (true) {
      when (reader.G0(keys)) {
        0 -> ticketKindCd = c_2.b.w(reader, customScalarAdapters)
        1 -> num = c_2.b.w(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent ticket_kind_cd or num is replaced by missingField(reader, name) instead of staying null.
    return Hold4(
        ticketKindCd ?: missingField(reader, "ticket_kind_cd"),
        num ?: missingField(reader, "num"),)
  }
}

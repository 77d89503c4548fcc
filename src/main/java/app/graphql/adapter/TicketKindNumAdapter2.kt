/*
 * Maps IndividualTicket to and from a JSON object with ticket_kind_cd and num. Neither field is
 * required, because w never calls missingField: an object holding only num gives ticketKindCd =
 * null.
 */
package app.graphql.adapter

import app.ticket9.IndividualTicket
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketKindNumAdapter2 : a_2<IndividualTicket> {
  // Field names; the reader reports the index of the name it finds.
  val keys = listOf("ticket_kind_cd", "num")

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IndividualTicket) {
    writer.P0("ticket_kind_cd")
    c_2.h.H(writer, customScalarAdapters, value.ticketKindCd)
    writer.P0("num")
    c_2.h.H(writer, customScalarAdapters, value.num)
  }

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IndividualTicket {
    var ticketKindCd: Int? = null
    var num: Int? = null
    // Any result from reader.G0 other than 0 or 1 ends the loop, and a repeated key overwrites the
    // earlier value.
    while (true) {
      when (reader.G0(keys)) {
        0 -> ticketKindCd = c_2.h.w(reader, customScalarAdapters)
        1 -> num = c_2.h.w(reader, customScalarAdapters)
        else -> break
      }
    }
    return IndividualTicket(
        ticketKindCd = ticketKindCd,
        num = num,)
  }
}

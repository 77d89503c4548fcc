/*
 * Maps a UsageExtends to and from a JSON object with two required integer keys, ticket_kind_cd and
 * number. w raises through missingField if either key is absent. H writes both keys in that order.
 */
package app.graphql.adapter

import app.ticket9.UsageExtends
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TicketKindNumberAdapter : a_2<UsageExtends> {
  val RESPONSE_NAMES = listOf("ticket_kind_cd", "number")

  override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UsageExtends {
    var ticketKindCd: Int? = null
    var number: Int? = null

    while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> ticketKindCd = c_2.b.w(reader, customScalarAdapters) as Int
        1 -> number = c_2.b.w(reader, customScalarAdapters) as Int
        else -> break
      }
    }

    if (ticketKindCd == null) {
      missingField(reader, "ticket_kind_cd")
    }

    if (number == null) {
      missingField(reader, "number")
    }

    // The constructor is called positionally, so ticketKindCd must stay the first parameter of
    // UsageExtends and number the second.
    return UsageExtends(
      ticketKindCd,
      number
    )
  }

  override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UsageExtends) {
    writer.P0("ticket_kind_cd")
    c_2.b.H(writer, customScalarAdapters, value.ticketKindCd)

    writer.P0("number")
    c_2.b.H(writer, customScalarAdapters, value.number)
  }
}

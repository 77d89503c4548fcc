/*
 * Converts Amount8 to and from the fields of a JSON object with two optional integers,
 * "ticket_kind_cd" and "price", and does no required-field check.
 */
package app.graphql.adapter3

import app.ticket2.Amount8
import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketPriceAdapter5 : Adapter<Amount8> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount8) {
    writer.name("ticket_kind_cd")
    // A null value is written as JSON null rather than left out.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.ticketKindCd)
    writer.name("price")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount8 {
    var ticketKindCd: Int? = null
    var price: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Position 0 in RESPONSE_KEYS is "ticket_kind_cd" and position 1 is "price". For {"price":
        // 500} the loop fills only price, leaving ticketKindCd null.
        0 -> ticketKindCd = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> price = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Amount8(
        ticketKindCd = ticketKindCd,
        price = price
    )
  }

  val RESPONSE_KEYS = listOf(
      "ticket_kind_cd",
      "price"
  )
}

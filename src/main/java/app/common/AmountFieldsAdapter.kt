/*
 * Maps AmountFields to and from Apollo JSON, treating all three fields as nullable integers.
 * fromJson reads the keys of an object the caller has already opened, so keys may come in any
 * order and any absent key stays null. toJson writes all three names, in a fixed order, into an
 * object the caller opens and closes.
 */
package app.common

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AmountFieldsAdapter : Adapter<AmountFields> {
  /**
   * The position of each name here is the number selectName returns, which the when branches in
   * fromJson test, so reordering this list means renumbering those branches.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "ticket_kind_cd",
    "price"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AmountFields {
    var id: Int? = null
    var ticketKindCd: Int? = null
    var price: Int? = null
    // Any selectName result other than 0, 1 or 2 ends the read; with {"price":5} only branch 2
    // runs, and id and ticket_kind_cd stay null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> ticketKindCd = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> price = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AmountFields(
      id = id,
      ticket_kind_cd = ticketKindCd,
      price = price
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AmountFields
  ) {
    writer.name("id")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("ticket_kind_cd")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.ticket_kind_cd)
    writer.name("price")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)
  }

  /** [fromJson] under the name the section adapters call. */
  fun readAmountFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AmountFields = fromJson(reader, customScalarAdapters)

  /** [toJson] under the name the section adapters call. */
  fun writeAmountFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AmountFields) =
    toJson(writer, customScalarAdapters, value)
}

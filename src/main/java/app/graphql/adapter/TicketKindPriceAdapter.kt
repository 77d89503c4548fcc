/*
 * Converts AmountInfo to and from a JSON object of three optional integers: id, ticket_kind_cd and
 * price. Every field goes through the nullable int adapter, and read makes no missingField checks.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.AmountInfo
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketKindPriceAdapter: Adapter<AmountInfo> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AmountInfo,
  ) {
    writer.name("id")
    Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.id)

    writer.name("ticket_kind_cd")
    Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.ticketKindCd)

    writer.name("price")
    Adapters.nullableIntAdapter.write(writer, customScalarAdapters, value.price)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): AmountInfo {
    var id: Int? = null
    var ticketKindCd: Int? = null
    var price: Int? = null
    // Keys may arrive in any order. For example, an object holding only price 500 leaves id and
    // ticketKindCd null and gives AmountInfo(null, null, 500).
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        1 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        2 -> price = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty object is accepted and yields all three fields as null.
    return AmountInfo(id, ticketKindCd, price)
  }

  val RESPONSE_KEYS: List<String> = listOf("id", "ticket_kind_cd", "price")
}

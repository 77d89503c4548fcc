/*
 * Converts Amount to and from a three-integer JSON object and mirrors TicketKindPriceAdapter field
 * for field, so the two types share one JSON shape. write emits id, ticket_kind_cd and price in
 * that order, each through the nullable int adapter.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Amount
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Uses the same keys as TicketKindPriceAdapter, and the JSON id lands in id. No field is
 * required, so missing keys give nulls.
 */
object TicketPriceAdapter: Adapter<Amount> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Amount,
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
  ): Amount {
    var amountId: Int? = null
    var ticketKindCd: Int? = null
    var price: Int? = null
    while (true) {
      // A repeated key overwrites the earlier value because no branch checks whether a value was
      // already set. For example, price 100 followed by price 200 yields price 200.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> amountId = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        1 -> ticketKindCd = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        2 -> price = Adapters.nullableIntAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }
    return Amount(amountId, ticketKindCd, price)
  }

  val RESPONSE_KEYS: List<String> = listOf("id", "ticket_kind_cd", "price")
}

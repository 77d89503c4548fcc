/*
 * Converts Stock, which holds two optional lists named total and remain, whose elements are
 * handled by TicketKindAdapter4 and TicketNumAdapter. Each list is wrapped in nullable twice. The
 * outer wrapper allows the whole value to be null, and the inner one allows null entries inside
 * the array. An array whose first entry is null therefore becomes a list whose first element is
 * null. No key is required.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.Stock
import app.ticket9.Total
import app.ticket9.Remain
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TotalRemainAdapter : Adapter<Stock> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "total",
    "remain",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Stock,
  ) {
    writer.name("total")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketKindAdapter4,
        false)))).write(writer, customScalarAdapters, value.total)
    writer.name("remain")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketNumAdapter,
        false)))).write(writer, customScalarAdapters, value.remain)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stock {
    var total: kotlin.collections.List<Total?>? = null
    var remain: kotlin.collections.List<Remain?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> total = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketKindAdapter4,
            false)))).read(reader, customScalarAdapters)
        1 -> remain = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TicketNumAdapter,
            false)))).read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // With no missingField checks, an empty object returns Stock(null, null), which is distinct
    // from a Stock holding empty lists.
    return Stock(
      total,
      remain,
    )
  }
}

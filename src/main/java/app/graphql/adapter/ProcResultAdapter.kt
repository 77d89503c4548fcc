/*
 * Reads and writes a TicketList3 result that holds a required procCode string, an optional msg and
 * an optional ticket list whose entries go through ProductAdapter. Only procCode is checked after
 * the read loop, so an absent msg or ticket_list stays null.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.TicketList4
import app.ticket9.TicketList3
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProcResultAdapter: Adapter<TicketList3> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TicketList3,
  ) {
    writer.name("procCode")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.procCode)

    writer.name("msg")
    Adapters.nullableStringAdapter.write(writer, customScalarAdapters, value.msg)

    writer.name("ticket_list")
    // Nullability is layered here: the outer nullable covers the list itself and the inner one
    // covers each entry. As a result, the types allow null, an empty list and a list holding a
    // null entry as three distinct values.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrap(ProductAdapter, false)))).write(writer, customScalarAdapters, value.ticketList)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): TicketList3 {
    var procCode: String? = null
    var msg: String? = null
    var ticketList: List<TicketList4?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> procCode = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> msg = Adapters.nullableStringAdapter.read(reader, customScalarAdapters)
        2 -> ticketList = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.wrap(ProductAdapter, false)))).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, which lets procCode reach the constructor typed non-null.
    if (procCode == null) {
      missingField(reader, "procCode")
    }
    return TicketList3(procCode, msg, ticketList)
  }

  val RESPONSE_KEYS: List<String> = listOf("procCode", "msg", "ticket_list")
}

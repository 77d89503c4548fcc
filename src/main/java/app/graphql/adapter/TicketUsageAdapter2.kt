/*
 * Converts a ChildQrUsageHistory to and from a JSON object with status, ticket_name and a
 * usage_history list. write emits the keys in RESPONSE_NAMES order and expects the caller to have
 * opened the object. read collects them in any order, and each list element is handled by
 * TicketAdapter5 in both directions.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.ChildQrUsageHistory
import app.ticket9.UsageHistory
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketUsageAdapter2 : Adapter<ChildQrUsageHistory> {
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChildQrUsageHistory,
  ) {
    writer.name("status")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("ticket_name")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.ticketName)
    writer.name("usage_history")
    Adapters.list(Adapters.obj(TicketAdapter5, false)).toJson(writer, customScalarAdapters, value.usageHistory)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChildQrUsageHistory {
    var status: Int? = null
    var ticketName: String? = null
    var usageHistory: List<UsageHistory>? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES. Any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> status = Adapters.intAdapter.read(reader, customScalarAdapters)
        1 -> ticketName = Adapters.stringAdapter.read(reader, customScalarAdapters)
        2 -> usageHistory = Adapters.list(Adapters.obj(TicketAdapter5, false)).read(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // All three keys are required, and the exception names the first missing one in this order. An
    // empty usage_history array is non-null, so {"status":0,"ticket_name":"A","usage_history":[]}
    // passes.
    if (status == null) {
      missingField(reader, "status")
    }
    if (ticketName == null) {
      missingField(reader, "ticket_name")
    }
    if (usageHistory == null) {
      missingField(reader, "usage_history")
    }
    return ChildQrUsageHistory(status, ticketName, usageHistory)
  }

  private val RESPONSE_NAMES: List<String> = listOf("status", "ticket_name", "usage_history")
}

/*
 * Converts UsageHistoryInfo to and from a JSON object with two required strings, valid_at and
 * valid_end_limit_at, and a required ticket_key list whose elements pass through
 * DetailAdapters.ADAPTER_25. read collects the keys in any order and throws through missingField
 * for the first one that is missing.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.UsageHistoryInfo
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketValidityAdapter: Adapter<UsageHistoryInfo> {

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UsageHistoryInfo,
  ) {
    writer.name("valid_at")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.validAt)

    writer.name("valid_end_limit_at")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.validEndLimitAt)

    writer.name("ticket_key")
    // Unlike every other wrapped adapter in these files, ADAPTER_25 is wrapped with true. The
    // elements are typed Any and are not nullable, so ADAPTER_25 alone decides each element's
    // value.
    Adapters.list(Adapters.wrap(DetailAdapters.ADAPTER_25, true)).writeList(writer, customScalarAdapters, value.ticketKey)
  }

  override fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): UsageHistoryInfo {
    var validAt: String? = null
    var validEndLimitAt: String? = null
    var ticketKey: List<Any>? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> validAt = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> validEndLimitAt = Adapters.stringAdapter.read(reader, customScalarAdapters)
        2 -> ticketKey = Adapters.list(Adapters.wrap(DetailAdapters.ADAPTER_25, true)).read(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in key order, so a payload missing every key reports valid_at first.
    if (validAt == null) {
      missingField(reader, "valid_at")
    }
    if (validEndLimitAt == null) {
      missingField(reader, "valid_end_limit_at")
    }
    if (ticketKey == null) {
      missingField(reader, "ticket_key")
    }
    return UsageHistoryInfo(validAt, validEndLimitAt, ticketKey)
  }

  val RESPONSE_KEYS: List<String> = listOf("valid_at", "valid_end_limit_at", "ticket_key")
}

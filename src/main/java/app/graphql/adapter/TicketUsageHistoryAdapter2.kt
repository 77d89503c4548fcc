/*
 * Wraps a single required ticketUsageHistoryDetail object and hands its contents to
 * TicketInputAdapter in both directions. read stores the detail when its key appears and throws
 * through missingField if the object ends without it. write emits the one key and its nested
 * object into an object the caller has already opened.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.TicketUsageHistoryDetail
import app.ticket9.UsageHistoryData
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketUsageHistoryAdapter2 : Adapter<UsageHistoryData> {
  /**
   * Only one name is matched, so selectName yields 0 for ticketUsageHistoryDetail and any other
   * result ends the loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "ticketUsageHistoryDetail",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UsageHistoryData,
  ) {
    writer.name("ticketUsageHistoryDetail")
    Adapters.obj(TicketInputAdapter, false).write(writer, customScalarAdapters,
        value.ticketUsageHistoryDetail)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UsageHistoryData {
    var ticketUsageHistoryDetail: TicketUsageHistoryDetail? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ticketUsageHistoryDetail = Adapters.obj(TicketInputAdapter, false).read(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // An absent key goes to missingField instead of building UsageHistoryData with a null
    // detail.
    if (ticketUsageHistoryDetail == null) {
      missingField(reader, "ticketUsageHistoryDetail")
    }
    return UsageHistoryData(ticketUsageHistoryDetail!!)
  }
}

/*
 * Handles the single required ticketPurchaseDetail object of a TicketPurchaseData, handing that
 * object's own fields to ProcResultAdapter7 in both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.TicketPurchaseData
import com.apollographql.apollo3.api.missingField
import app.ticket9.TicketPurchaseDetail

object TicketPurchaseAdapter : Adapter<TicketPurchaseData> {
  /**
   * This key is camelCase, unlike the snake_case keys of the other adapters here, and must match
   * the JSON name exactly.
   */
  val FIELD_NAMES = listOf("ticketPurchaseDetail")

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketPurchaseData {
    var ticketPurchaseDetail: TicketPurchaseDetail? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The adapter is not wrapped in Adapters.Nullable, and write passes
        // value.ticketPurchaseDetail to the same chain. An absent field ends in missingField
        // below.
        0 -> ticketPurchaseDetail = Adapters.adapterOf(ProcResultAdapter7, false).read(reader, customScalarAdapters)
        else -> break
      }
    }

    if (ticketPurchaseDetail == null) {
      missingField(reader, "ticketPurchaseDetail")
    }
    return TicketPurchaseData(ticketPurchaseDetail)
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TicketPurchaseData) {
    writer.name("ticketPurchaseDetail")
    Adapters.adapterOf(ProcResultAdapter7, false).write(writer, customScalarAdapters, value.ticketPurchaseDetail)
  }
}

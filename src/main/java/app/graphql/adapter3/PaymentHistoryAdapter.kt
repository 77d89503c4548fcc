/*
 * Wraps a single object field, "bffPaymentHistory", whose contents SettlementHistoryPageAdapter
 * writes and reads. Unlike the other adapters in this package, fromJson does not accept an absent
 * value.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.BffPaymentHistoryData
import app.ticket2.PaymentHistory
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PaymentHistoryAdapter : Adapter<BffPaymentHistoryData> {
  public val RESPONSE_KEYS: List<String> = listOf(
    "bffPaymentHistory"
  )

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BffPaymentHistoryData
  ) {
    writer.name("bffPaymentHistory")

    // The obj adapter is not wrapped in nullable here, unlike the nested fields elsewhere in this
    // package, which matches the required read in fromJson.
    Adapters.obj(SettlementHistoryPageAdapter, false).toJson(writer, customScalarAdapters,
        value.bffPaymentHistory)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BffPaymentHistoryData {
    var bffPaymentHistory: PaymentHistory? = null

    while(true) {
      when(reader.selectName(RESPONSE_KEYS)) {
        // Only index 0 assigns a value. Any other result ends the loop, so the variable stays null
        // unless this key was matched.
        0 -> bffPaymentHistory = Adapters.obj(SettlementHistoryPageAdapter,
            false).fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // If the key never appears, the variable stays null. The reader and the field name then go to
    // missingField instead of building a result.
    if (bffPaymentHistory == null) {
      missingField(reader, "bffPaymentHistory")
    }
    return BffPaymentHistoryData(bffPaymentHistory)
  }
}

/*
 * Maps PurchaseDetailFields to and from Apollo JSON, and all five fields are required. fromJson
 * collects the keys of an already opened object into nullable locals, then checks that each one
 * was set before building the result. toJson writes the five names in a fixed order inside an
 * object the caller opens and closes.
 */
package app.common

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object PurchaseDetailFieldsAdapter : Adapter<PurchaseDetailFields> {
  /**
   * selectName returns an index into this list, and the when branches in fromJson are numbered to
   * match it, so reordering one breaks the other.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "purchase_date",
    "status",
    "total_amount",
    "receipt_no",
    "type"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseDetailFields {
    var purchaseDate: String? = null
    var status: String? = null
    var totalAmount: Int? = null
    var receiptNo: String? = null
    var type: Int? = null
    while (true) {
      // Keys may come in any order: {"status":"s","purchase_date":"d",...} hits branch 1 before
      // branch 0, and a key seen twice keeps its last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> purchaseDate = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> status = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> totalAmount = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> receiptNo = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> type = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, naming the first unset field in this order; JSON lacking both
    // receipt_no and type fails on receipt_no. After these checks every local is smart-cast to
    // non-null for the constructor.
    if (purchaseDate == null) missingField(reader, "purchase_date")
    if (status == null) missingField(reader, "status")
    if (totalAmount == null) missingField(reader, "total_amount")
    if (receiptNo == null) missingField(reader, "receipt_no")
    if (type == null) missingField(reader, "type")
    return PurchaseDetailFields(
      purchase_date = purchaseDate,
      status = status,
      total_amount = totalAmount,
      receipt_no = receiptNo,
      type = type
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PurchaseDetailFields
  ) {
    writer.name("purchase_date")
    StringAdapter.toJson(writer, customScalarAdapters, value.purchase_date)
    writer.name("status")
    StringAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("total_amount")
    IntAdapter.toJson(writer, customScalarAdapters, value.total_amount)
    writer.name("receipt_no")
    StringAdapter.toJson(writer, customScalarAdapters, value.receipt_no)
    writer.name("type")
    IntAdapter.toJson(writer, customScalarAdapters, value.type)
  }

  /** [fromJson] under the name the section adapters call. */
  fun readPurchaseDetailFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseDetailFields = fromJson(reader, customScalarAdapters)

  /** [toJson] under the name the section adapters call. */
  fun writePurchaseDetailFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseDetailFields) =
    toJson(writer, customScalarAdapters, value)
}

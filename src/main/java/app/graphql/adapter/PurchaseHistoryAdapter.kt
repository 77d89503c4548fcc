/*
 * Converts PurchaseDetail2, a purchase record of three strings and two integers, to and from a
 * JSON object. write emits the keys in RESPONSE_NAMES order without opening or closing the object
 * itself. read gathers values in whatever order the keys arrive, verifies each required key, and
 * builds the result with named arguments.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.PurchaseDetail2
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * All five fields are required, and read reports absent keys through missingField in list
 * order.
 */
object PurchaseHistoryAdapter : Adapter<PurchaseDetail2> {
  /**
   * selectName returns an index into this list, and read's when branches assume purchase_date is 0
   * and type is 4.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "purchase_date",
    "status",
    "total_amount",
    "receipt_no",
    "type",
  )

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseDetail2,
  ) {
    writer.name("purchase_date")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.purchaseDate)
    writer.name("status")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("total_amount")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.totalAmount)
    writer.name("receipt_no")
    Adapters.stringAdapter.write(writer, customScalarAdapters, value.receiptNo)
    writer.name("type")
    Adapters.intAdapter.write(writer, customScalarAdapters, value.type)
  }

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseDetail2 {
    // The locals are declared in a different order from RESPONSE_NAMES; only the when branch
    // indices tie each local to its key.
    var totalAmount: Int? = null
    var type: Int? = null
    var purchaseDate: String? = null
    var status: String? = null
    var receiptNo: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> purchaseDate = Adapters.stringAdapter.read(reader, customScalarAdapters)
        1 -> status = Adapters.stringAdapter.read(reader, customScalarAdapters)
        2 -> totalAmount = Adapters.intAdapter.read(reader, customScalarAdapters)
        3 -> receiptNo = Adapters.stringAdapter.read(reader, customScalarAdapters)
        4 -> type = Adapters.intAdapter.read(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (purchaseDate == null) {
      missingField(reader, "purchase_date")
    }
    if (status == null) {
      missingField(reader, "status")
    }
    // For example, a response with every key except total_amount passes the first two checks and
    // throws here, before receipt_no or type are examined.
    if (totalAmount == null) {
      missingField(reader, "total_amount")
    }
    // This non-null Int assignment relies on missingField never returning, so totalAmount is
    // smart-cast here.
    val totalAmountValue: Int = totalAmount
    if (receiptNo == null) {
      missingField(reader, "receipt_no")
    }
    if (type == null) {
      missingField(reader, "type")
    }
    // This is the same smart-cast as for totalAmountValue: reaching this line means type was
    // non-null.
    val typeValue: Int = type
    // Named arguments bind each value by parameter name, so this call does not depend on the order
    // of the constructor parameters.
    return PurchaseDetail2(
      totalAmount = totalAmountValue,
      type = typeValue,
      purchaseDate = purchaseDate!!,
      status = status!!,
      receiptNo = receiptNo!!,
    )
  }
}

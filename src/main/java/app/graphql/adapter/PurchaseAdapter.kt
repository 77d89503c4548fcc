/*
 * Converts PurchaseDetail3 to and from JSON, mapping the snake_case keys to camelCase properties.
 * H writes purchase_date, status and receipt_no as strings, and total_amount and type as ints. The
 * w method collects the values by key index and builds the object only when all five are present.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.PurchaseDetail3

object PurchaseAdapter : Adapter<PurchaseDetail3> {

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PurchaseDetail3
    ) {
        writer.name("purchase_date")
        Adapters.StringAdapter.H(writer, customScalarAdapters, value.purchaseDate)
        writer.name("status")
        Adapters.StringAdapter.H(writer, customScalarAdapters, value.status)
        writer.name("total_amount")
        // total_amount, and type below, go through the non-nullable int adapter rather than a
        // nullable one.
        Adapters.IntAdapter.H(writer, customScalarAdapters, value.totalAmount)
        writer.name("receipt_no")
        Adapters.StringAdapter.H(writer, customScalarAdapters, value.receiptNo)
        writer.name("type")
        Adapters.IntAdapter.H(writer, customScalarAdapters, value.type)
    }

    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PurchaseDetail3 {
        var purchaseDate: String? = null
        var status: String? = null
        var totalAmount: Int? = null
        var receiptNo: String? = null
        var type: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> purchaseDate = Adapters.StringAdapter.w(reader, customScalarAdapters)
                1 -> status = Adapters.StringAdapter.w(reader, customScalarAdapters)
                2 -> totalAmount = Adapters.IntAdapter.w(reader, customScalarAdapters)
                3 -> receiptNo = Adapters.StringAdapter.w(reader, customScalarAdapters)
                4 -> type = Adapters.IntAdapter.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required. The first one still null after the loop ends the read through
        // missingField, checked in argument order from purchase_date to type.
        return PurchaseDetail3(
            purchaseDate = purchaseDate ?: missingField(reader, "purchase_date"),
            status = status ?: missingField(reader, "status"),
            totalAmount = totalAmount ?: missingField(reader, "total_amount"),
            receiptNo = receiptNo ?: missingField(reader, "receipt_no"),
            type = type ?: missingField(reader, "type")
        )
    }

    /**
     * Index 2 is total_amount and index 4 is type, which matches the two int branches in w.
     */
    val RESPONSE_NAMES = listOf("purchase_date", "status", "total_amount", "receipt_no", "type")
}

/*
 * Reads and writes TicketKeyFields as a JSON object with the snake_case keys sale_and_usage_link
 * and detail_no, both required integers. fromJson collects each key through IntAdapter, then
 * rejects the result if either value is still null. toJson writes both keys in FIELD_NAMES order
 * inside an object the caller opens.
 */
package app.model.fields

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object SaleUsageLinkAdapter : Adapter<TicketKeyFields> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TicketKeyFields {
        var saleAndUsageLink: Int? = null
        var detailNo: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> saleAndUsageLink = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> detailNo = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws instead of returning a value. An object that lacks detail_no
        // therefore fails here rather than producing a default value.
        return TicketKeyFields(
            saleAndUsageLink = saleAndUsageLink ?: missingField(
                reader,
                "sale_and_usage_link",
            ),

            detailNo = detailNo ?: missingField(reader, "detail_no"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketKeyFields,
    ) {
        writer.name("sale_and_usage_link")
        IntAdapter.toJson(writer, customScalarAdapters, value.saleAndUsageLink)

        writer.name("detail_no")
        IntAdapter.toJson(writer, customScalarAdapters, value.detailNo)
    }

    val FIELD_NAMES = listOf("sale_and_usage_link", "detail_no")
}

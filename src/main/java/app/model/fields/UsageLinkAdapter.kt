/*
 * Reads and writes TicketInfoKeyFields using the same two snake_case integer keys as
 * SaleUsageLinkAdapter, sale_and_usage_link and detail_no. fromJson reads them through IntAdapter
 * in a selectName loop and requires both. toJson writes both into an object the caller has already
 * opened.
 */
package app.model.fields

import app.bff.param.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.bff.param.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object UsageLinkAdapter : Adapter<TicketInfoKeyFields> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TicketInfoKeyFields {
        var saleAndUsageLink: Int? = null
        var detailNo: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> saleAndUsageLink = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> detailNo = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either value is still null after the loop, missingField throws and names the JSON
        // key, so a partial object never becomes a TicketInfoKeyFields.
        return TicketInfoKeyFields(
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
        value: TicketInfoKeyFields,
    ) {
        writer.name("sale_and_usage_link")
        IntAdapter.toJson(writer, customScalarAdapters, value.saleAndUsageLink)

        writer.name("detail_no")
        IntAdapter.toJson(writer, customScalarAdapters, value.detailNo)
    }

    val FIELD_NAMES = listOf("sale_and_usage_link", "detail_no")
}

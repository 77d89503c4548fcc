/*
 * Maps a JSON object holding two required integers, "sale_and_usage_link" and "detail_no", to
 * TicketKey22 and back. read collects both and calls missingField, which throws, for any key that
 * never appeared. write emits both names in the same order.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.TicketKey22
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SaleUsageLinkAdapter3 : Adapter<TicketKey22> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketKey22 {
        var saleAndUsageLink: Int? = null
        var detailNo: Int? = null

        // Indexes 0 and 1 follow FIELD_NAMES, and any other result ends the loop.
        while (true) {
            // ドキュメントを順番に読み込み、そのnameがどのフィールドに該当するかを返す
            when (reader.selectName(FIELD_NAMES)) {
                0 -> saleAndUsageLink = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> detailNo = Adapters.intAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }

        // The arguments are positional, so saleAndUsageLink must stay first. They evaluate left to
        // right, so with both keys absent the error names sale_and_usage_link.
        return TicketKey22(
            saleAndUsageLink
                ?: missingField(reader, "sale_and_usage_link"),
            detailNo ?: missingField(reader, "detail_no"),
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketKey22) {
        writer.name("sale_and_usage_link")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.saleAndUsageLink)

        writer.name("detail_no")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.detailNo)
    }

    val FIELD_NAMES = listOf("sale_and_usage_link", "detail_no")
  }

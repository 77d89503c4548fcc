/*
 * Reads and writes SaleAndUsageLinkData as two required integers under the snake_case keys
 * sale_and_usage_link and detail_no, mapping them to the properties saleAndUsageLink and detailNo.
 */
package app.graphql.adapter3

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket2.SaleAndUsageLinkData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object SaleAndUsageLinkAdapter2 : Adapter<SaleAndUsageLinkData> {

    /**
     * Branch 0 in read must stay sale_and_usage_link and branch 1 detail_no, matching this list
     * order.
     */
    private val SALE_AND_USAGE_LINK_KEYS = listOf("sale_and_usage_link", "detail_no")


    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaleAndUsageLinkData) {

        writer.name("sale_and_usage_link")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.saleAndUsageLink)

        writer.name("detail_no")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.detailNo)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaleAndUsageLinkData {

        var saleAndUsageLink: Int? = null
        var detailNo: Int? = null

        loop@ while (true) {
            when (reader.selectName(SALE_AND_USAGE_LINK_KEYS)) {
                // If a key appears twice, the last value wins.
                0 -> saleAndUsageLink = Adapters.intAdapter.read(reader, customScalarAdapters)
                1 -> detailNo = Adapters.intAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The checks run in order, so an object lacking both keys reports only
        // sale_and_usage_link. After both checks the two locals are smart-cast to Int.
        if (saleAndUsageLink == null) {
            missingField(reader, "sale_and_usage_link")
        }

        if (detailNo == null) {
            missingField(reader, "detail_no")
        }

        // Reached only with both values present, because missingField never returns.
        return SaleAndUsageLinkData(saleAndUsageLink, detailNo)
    }
}

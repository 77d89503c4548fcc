/*
 * Maps SaleAndUsageLink, two required Ints read and written with c_2.b. w loops over the keys,
 * breaks on any index outside RESPONSE_NAMES, and then checks that both values are present. H
 * writes sale_and_usage_link first and detail_no second.
 */
package app.graphql.adapter3

import app.ticket2.SaleAndUsageLink
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object SaleAndUsageLinkAdapter: a_2<SaleAndUsageLink> {
    private val RESPONSE_NAMES = listOf("sale_and_usage_link", "detail_no")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaleAndUsageLink {
        // The local called link holds the value of the sale_and_usage_link key and becomes the
        // saleAndUsageLink property.
        var link: Int? = null
        var detail_no: Int? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> link = c_2.b.w(reader, customScalarAdapters)
                // If detail_no arrives twice, the later value overwrites the first before the
                // presence check runs.
                1 -> detail_no = c_2.b.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, and each missing key goes to missingField with its own name. The
        // link is evaluated first.
        return SaleAndUsageLink(
            saleAndUsageLink = link ?: missingField(reader, "sale_and_usage_link"),
            detailNo = detail_no ?: missingField(reader, "detail_no"),
        )

    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaleAndUsageLink) {
        writer.P0("sale_and_usage_link")
        c_2.b.H(writer, customScalarAdapters, value.saleAndUsageLink)
        writer.P0("detail_no")
        c_2.b.H(writer, customScalarAdapters, value.detailNo)
    }
}

/*
 * Reads and writes TicketKey12, a pair of Int values under the keys sale_and_usage_link and
 * detail_no, both handled through c_2.b. w loops on reader.G0(fieldNames), then calls missingField
 * for either value that is still null, so both keys are required. H writes the first key with P0
 * and passes that key's value, along with the next key detail_no, to
 * ParcelUtils.writeValueBeforeName. It then writes the detail_no value through c_2.b.
 */
package app.graphql.adapter

import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.TicketKey12
import util.ParcelUtils
import com.apollographql.apollo3.api.missingField

object SaleUsageLinkAdapter2: a_2<TicketKey12> {
    val fieldNames = listOf("sale_and_usage_link", "detail_no")

    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketKey12 {
        var saleAndUsageLink: Int? = null
        var detailNo: Int? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> saleAndUsageLink = c_2.b.w(reader, customScalarAdapters)
                1 -> detailNo = c_2.b.w(reader, customScalarAdapters)
                else -> break
            }
        }

        if (saleAndUsageLink == null) {
            missingField(reader, "sale_and_usage_link")
        }

        if (detailNo == null) {
            missingField(reader, "detail_no")
        }

        // TicketKey12 is built by position, so the argument order here must follow its
        // constructor, not fieldNames.
        return TicketKey12(
            saleAndUsageLink,
            detailNo
        )
    }

    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketKey12) {
        writer.P0("sale_and_usage_link")
        ParcelUtils.writeValueBeforeName(value.saleAndUsageLink, c_2.b, writer, customScalarAdapters, "detail_no")
        c_2.b.H(writer, customScalarAdapters, value.detailNo)
    }
}

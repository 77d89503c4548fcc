/*
 * Maps TicketKey to and from a JSON object with two integer keys, sale_and_usage_link and
 * detail_no. w reads both and builds the key, and H writes them in the same order.
 */
package app.graphql.adapter

import app.ticket9.TicketKey
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Both keys are required. An absent one goes to missingField with its wire name instead of to null.
 */
object SaleUsageLinkAdapter4 : a_2<TicketKey> {
    override fun w(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TicketKey {
        var saleAndUsageLink: Int? = null
        var detailNo: Int? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> saleAndUsageLink = c_2.b.w(reader, customScalarAdapters)
                1 -> detailNo = c_2.b.w(reader, customScalarAdapters)
                else -> break
            }
        }
        // TicketKey is built by position, so the first argument must stay the sale_and_usage_link
        // value and the second the detail_no value. Both are Int, so swapping them would still
        // compile and would silently exchange the two values.
        return TicketKey(
            saleAndUsageLink
                ?: missingField(reader, "sale_and_usage_link"),
            detailNo ?: missingField(reader, "detail_no")
        )
    }

    override fun H(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketKey,
    ) {
        writer.P0("sale_and_usage_link")
        // Both values go through the same c_2.b that w reads them with, so the output can be read
        // back by w.
        c_2.b.H(writer, customScalarAdapters, value.saleAndUsageLink)
        writer.P0("detail_no")
        c_2.b.H(writer, customScalarAdapters, value.detailNo)
    }

    /**
     * Index 0 is sale_and_usage_link and index 1 is detail_no, matching the branches in w.
     */
    val fieldNames = listOf(
        "sale_and_usage_link",
        "detail_no",
    )
}

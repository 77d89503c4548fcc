/*
 * Converts TicketRef to and from a JSON object with two required integer keys, sale_and_usage_link
 * and detail_no. read accepts them in any order and throws through missingField if either never
 * appears. write emits them in that fixed order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.TicketRef
import app.bff.param.intAdapter
import com.apollographql.apollo3.api.missingField
import util.writeField

object SaleLinkAdapter2 : Adapter<TicketRef> {
    private val RESPONSE_NAMES = listOf(
        "sale_and_usage_link",
        "detail_no",
    )

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketRef {
        var saleAndUsageLink: Int? = null
        var detailNo: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> saleAndUsageLink = intAdapter.read(reader, customScalarAdapters)
                1 -> detailNo = intAdapter.read(reader, customScalarAdapters)
                else -> break
            }
        }
        // TicketRef is built by position, so the first argument must stay saleAndUsageLink and the
        // second detailNo. Both are Int, so swapping them would still compile.
        return TicketRef(
            saleAndUsageLink
                ?: missingField(reader, "sale_and_usage_link"),
            detailNo ?: missingField(reader, "detail_no")
        )
    }

    override fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TicketRef
    ) {
        writer.name("sale_and_usage_link")
        // This call writes the first value followed by the detail_no name, which is why the next
        // line writes only the second value.
        intAdapter.writeField(
            value.saleAndUsageLink,
            writer,
            customScalarAdapters,
            "detail_no"
        )
        intAdapter.write(writer, customScalarAdapters, value.detailNo)
    }
}

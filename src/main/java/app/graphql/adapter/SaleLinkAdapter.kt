/*
 * Maps a JSON object of two integers, sale_and_usage_link and detail_no, to a TicketPair and back.
 * read gathers both keys in any order and passes them positionally to the constructor,
 * sale_and_usage_link first. write emits them from saleAndUsageLink and then detailNo.
 */
package app.graphql.adapter

import app.bff.param.Adapter
import app.bff.param.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.ticket9.TicketPair
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object SaleLinkAdapter : Adapter<TicketPair> {
    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketPair {
        var sale_and_usage_link: Int? = null
        var detail_no: Int? = null
        while (true) {
            // selectName returns 0 for sale_and_usage_link and 1 for detail_no. Any other index
            // drops to else and ends the loop, after which both values are checked.
            val integer = reader.selectName(RESPONSE_NAMES)
            when (integer) {
                0 -> sale_and_usage_link = Adapters.intAdapter.read(reader, customScalarAdapters)

                1 -> detail_no = Adapters.intAdapter.read(reader, customScalarAdapters)

                else -> break
            }
        }
        // If either key is missing, that field goes to missingField. Neither has a default
        // value.
        return TicketPair(
            sale_and_usage_link ?: missingField(
                reader,
                "sale_and_usage_link"
            ), detail_no ?: missingField(reader, "detail_no")
        )
    }

    /**
     * Both model properties are Ints written with the non-null int adapter, so neither key is ever
     * written as null.
     */
    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketPair) {
        writer.name("sale_and_usage_link")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.saleAndUsageLink)
        writer.name("detail_no")
        Adapters.intAdapter.write(writer, customScalarAdapters, value.detailNo)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "sale_and_usage_link",
        "detail_no"
    )
}

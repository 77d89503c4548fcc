/*
 * Maps the two keys sale_and_usage_link and detail_no to the Int fields of TicketId and back,
 * reading and writing both through c_2.b.
 */
package app.graphql.adapter

import app.ticket9.TicketId
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SaleUsageLinkAdapter : a_2<TicketId> {
    val RESPONSE_NAMES = listOf("sale_and_usage_link", "detail_no")
    
    /**
     * Each G0 index selects the variable to fill. A repeated key overwrites the earlier value, and
     * any other result ends the loop.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketId {
        var saleAndUsageLink: Int? = null
        var detailNo: Int? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> saleAndUsageLink = c_2.b.w(reader, customScalarAdapters)
                1 -> detailNo = c_2.b.w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // TicketId is built by position, so these arguments must stay in the constructor's
        // parameter order. Both are Ints, so a swap would still compile. If either key is missing,
        // missingField throws.
        return TicketId(
            saleAndUsageLink ?: missingField(reader, "sale_and_usage_link"),
            detailNo ?: missingField(reader, "detail_no")
        )
    }
    
    /**
     * Writes the keys in the same order as RESPONSE_NAMES.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketId) {
        writer.P0("sale_and_usage_link")
        c_2.b.H(writer, customScalarAdapters, value.saleAndUsageLink)
        writer.P0("detail_no")
        c_2.b.H(writer, customScalarAdapters, value.detailNo)
    }
}

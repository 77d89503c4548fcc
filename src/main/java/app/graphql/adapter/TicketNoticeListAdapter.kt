/*
 * Wraps a single required ticketNoticeList object. The method w hands the nested object to
 * TicketListResponseAdapter through c_2.c(..., false) and stores it in TicketNoticeData. H sends
 * value.ticketNoticeList back through the same construction under the same key.
 */
package app.graphql.adapter

import app.ticket9.TicketNoticeData
import app.ticket9.TicketNoticeList
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketNoticeListAdapter : a_2<TicketNoticeData> {
    val RESPONSE_NAMES = listOf("ticketNoticeList")
    
    /**
     * The local is named ticketNoticeData but holds the inner TicketNoticeList. The loop ends on
     * any G0 result other than 0.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketNoticeData {
        var ticketNoticeData: TicketNoticeList? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> ticketNoticeData = c_2.c(
                    TicketListResponseAdapter,
                    false
                ).w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // The missing-field report uses the response key.
        return TicketNoticeData(
            ticketNoticeList = ticketNoticeData ?: missingField(reader, "ticketNoticeList")
        )
    }
    
    /**
     * The c_2.c call must take the same arguments as in w, so that the written object matches what
     * w reads.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketNoticeData) {
        writer.P0("ticketNoticeList")
        c_2.c(TicketListResponseAdapter, false)
            .H(writer, customScalarAdapters, value.ticketNoticeList)
    }
}

/*
 * Reads and writes TicketSalesConditionsData, an envelope around one required
 * ticketSalesConditions object. Its contents go to ProcTicketInputAdapter through c_2.c with false
 * in both directions.
 */
package app.graphql.adapter

import app.ticket9.TicketSalesConditions
import app.ticket9.TicketSalesConditionsData
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TicketSalesConditionsAdapter : a_2<TicketSalesConditionsData> {
    val RESPONSE_NAMES = listOf("ticketSalesConditions")
    
    /**
     * The variable ticketSalesConditionsData holds the inner TicketSalesConditions. G0 index 0
     * fills it, and any other result ends the loop.
     */
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketSalesConditionsData {
        var ticketSalesConditionsData: TicketSalesConditions? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> ticketSalesConditionsData = c_2.c(
                    ProcTicketInputAdapter,
                    false
                ).w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // If the key never appeared, missingField throws with "ticketSalesConditions" instead of
        // returning an envelope without conditions.
        return TicketSalesConditionsData(
            ticketSalesConditions = ticketSalesConditionsData ?: missingField(reader, "ticketSalesConditions")
        )
    }
    
    /**
     * Uses the same c_2.c(ProcTicketInputAdapter, false) as w, so the written shape matches what w
     * reads.
     */
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketSalesConditionsData) {
        writer.P0("ticketSalesConditions")
        c_2.c(ProcTicketInputAdapter, false)
            .H(writer, customScalarAdapters, value.ticketSalesConditions)
    }
}

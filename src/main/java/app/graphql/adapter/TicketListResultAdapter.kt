/*
 * Reads a usage-history response made of procCode, msg and ticket_list into TicketUsageHistory2
 * and writes it back in the same key order. Each ticket_list element is handed to
 * UsedTicketAdapter through three nested c_2 wrappers. The methods w and H build the same chain,
 * so a change to one must be mirrored in the other.
 */
package app.graphql.adapter

import app.ticket9.TicketUsageHistory2
import app.ticket9.UsedTicket
import com.apollographql.apollo3.api.missingField
import app.bff.param.a_2
import app.bff.param.c_2
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.ticket9.TicketList2

object TicketListResultAdapter : a_2<TicketUsageHistory2> {
    /**
     * Index 0 is procCode, 1 is msg and 2 is ticket_list, matching the branches in w.
     */
    val RESPONSE_NAMES = listOf("procCode", "msg", "ticket_list")
    
    override fun w(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TicketUsageHistory2 {
        var procCode: String? = null
        var msg: String? = null
        var ticketList: List<TicketList2>? = null
        
        while(true) {
            val result = reader.G0(RESPONSE_NAMES)
            when(result) {
                0 -> procCode = c_2.a.w(reader, customScalarAdapters)
                1 -> msg = c_2.f.w(reader, customScalarAdapters)
                // The chain is c_2.b(c_2.a(c_2.c(UsedTicketAdapter, false))), and its result is
                // stored as List<TicketList2>?.
                2 -> ticketList = c_2.b(
                    c_2.a(
                        c_2.c(
                            UsedTicketAdapter,
                            false
                        )
                    )
                ).w(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // Only procCode is required. A missing msg or ticket_list leaves that field null, while a
        // missing procCode makes missingField throw. A repeated key keeps its last value.
        return TicketUsageHistory2(
            procCode = procCode ?: missingField(reader, "procCode"),
            msg = msg,
            ticketList = ticketList
        )
    }
    
    override fun H(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TicketUsageHistory2) {
        writer.P0("procCode")
        c_2.a.H(writer, customScalarAdapters, value.procCode)
        writer.P0("msg")
        c_2.f.H(writer, customScalarAdapters, value.msg)
        writer.P0("ticket_list")
        c_2.b(
            c_2.a(
                c_2.c(
                    UsedTicketAdapter,
                    false
                )
            )
        )
            .H(writer, customScalarAdapters, value.ticketList)
    }
}

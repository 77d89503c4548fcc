/*
 * Wraps one TicketList3 as BffData, and toString prints it inside Data(...).
 */
package app.ticket9

import app.bff.param.BffData

data class TicketListData(
    val ticketList: TicketList3,
): BffData {
    override fun toString(): String =
        "Data(ticketList=$ticketList)"
}

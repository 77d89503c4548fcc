/*
 * Wraps one TicketDetail so it can be handed around as BffData.
 */
package app.ticket9

import app.bff.param.BffData

data class TicketDetailData(
    val ticketDetail: TicketDetail
) : BffData {
    override fun toString(): String = "Data(ticketDetail=$ticketDetail)"
}

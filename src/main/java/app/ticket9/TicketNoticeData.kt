/*
 * BffData payload carrying one non-null TicketNoticeList, printed under the label Data.
 */
package app.ticket9

import app.bff.param.BffData

data class TicketNoticeData(
    val ticketNoticeList: TicketNoticeList
) : BffData {
    override fun toString(): String =
        "Data(ticketNoticeList=$ticketNoticeList)"
}

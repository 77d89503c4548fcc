/*
 * Ties one ticket number and TicketKey to its IdoneoUsageHistory records, one level below
 * ChildIdoneoUsageHistory.
 */
package ticket.usage

import app.ticket9.TicketKey

data class IdoneoTicketHistory(
    val ticketNum: Int,
    val abtTicketId: String,
    val usageKind: String,
    val usageHistories: ArrayList<IdoneoUsageHistory>,
    val ticketKey: TicketKey,
)

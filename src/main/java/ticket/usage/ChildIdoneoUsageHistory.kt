/*
 * Groups IdoneoTicketHistory entries under one status and ticket name, and is nested inside
 * TicketUsageHistoryUnifiedItem.
 */
package ticket.usage

data class ChildIdoneoUsageHistory(
    val status: Int,
    val ticketName: String,
    val ticketHistories: ArrayList<IdoneoTicketHistory>
)

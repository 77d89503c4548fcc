/*
 * Carries one ticket's status, name, number and key with its IdoneoUsageHistoryItem entries. It is
 * used directly by HistoryTicket and through IdoneoTicketHistory.
 */
package ticket.usage

import app.ticket9.TicketKey

data class IdoneoUsageHistory(
    val status: Int,
    val ticketName: String,
    val ticketNum: Int,
    val abtTicketId: String,
    val usageKind: String,
    val usageHistory: ArrayList<IdoneoUsageHistoryItem>,
    val ticketKey: TicketKey,
)

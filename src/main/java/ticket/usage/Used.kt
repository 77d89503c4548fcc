/*
 * Counts num tickets of one kind code and name; both HistoryTicket and
 * TicketUsageHistoryUnifiedItem hold lists of these.
 */
package ticket.usage

data class Used(
    val ticketKindCd: Int,
    val ticketKindName: String,
    val num: Int
)

/*
 * Counts tickets of one kind; unlike Used, both the kind code and the kind name may be null.
 */
package ticket.usage

data class TicketUsageHistoryUnifiedCount(
    val ticketKindCd : Int?,
    val num : Int,
    val ticketKindName: String?
)

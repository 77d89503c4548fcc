/*
 * Pairs a ticket kind code with a count, and either one may be null.
 */
package app.ticket4

data class TicketNum(
    val ticketKindCd: Int?,
    val num: Int?
)

/*
 * Holds a ticket kind code with its amount and count; all are non-null.
 */
package app.ticket2

data class TicketCountData(
    val ticketKindCd: Int,
    val amount: Int,
    val num: Int,
)

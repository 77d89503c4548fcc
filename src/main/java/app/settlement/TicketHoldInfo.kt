/*
 * Groups four ticket-hold values, each nullable, so callers must handle absence.
 */
package app.settlement

data class TicketHoldInfo(
    val ticketKindCd: Int?,
    val name: String?,
    val num: Int?,
    val amount: Int?,
)

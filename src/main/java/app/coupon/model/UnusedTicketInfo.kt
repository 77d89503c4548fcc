/*
 * Unused ticket with a status, two codes, a name and a limit time kept as text.
 */
package app.coupon.model

data class UnusedTicketInfo(
    val status: Int?,
    val ticketCd: Int?,
    val ticketName: String?,
    val ticketKindCd: Int?,
    val limitAt: String?
)

/*
 * Used ticket with a numeric code and an optional name.
 */
package app.coupon.model

data class UsedTicketInfo(
    val ticketCd: Int?,
    val ticketName: String?
)

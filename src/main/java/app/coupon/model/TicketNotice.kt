/*
 * Ticket notice with lists of unused and used tickets, two size counts, keys, type codes and QR
 * settings, all nullable.
 */
package app.coupon.model

data class TicketNotice(
    val unusedTicketInfo: List<UnusedTicketInfo>?,
    val imminentInvalidityTicketSize: Int?,
    val usedTicketInfo: List<UsedTicketInfo>?,
    val expiringSoonTicketSize: Int?,
    val ticketKey: List<Any?>?,
    val type: Int?,
    val typeDetail: Int?,
    val qrFlg: Boolean?,
    val qrType: Int?
)

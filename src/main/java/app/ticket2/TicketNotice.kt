/*
 * Groups unused and used ticket info, counts of soon-expiring tickets, ticket keys and QR
 * settings; every field nullable.
 */
package app.ticket2

data class TicketNotice(
    val unusedTicketInfo: List<UnusedTicketInfo?>?,
    val imminentInvalidityTicketSize: Int?,
    val usedTicketInfo: List<UsedTicketInfo2?>?,
    val expiringSoonTicketSize: Int?,
    val ticketKey: List<SaleAndUsageLinkData?>?,
    val type: Int?,
    val typeDetail: Int?,
    val qrFlg: Boolean?,
    val qrType: Int?
)

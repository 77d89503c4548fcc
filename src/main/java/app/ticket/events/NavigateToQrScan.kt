/*
 * Read-only TicketEffect carrying ticket name, code, company and multi-ticket flag for QR
 * scanning.
 */
package app.ticket.events

data class NavigateToQrScan(
    val ticketName: String?,
    val ticketCd: Int?,
    val companyName: String?,
    val isMultiTicket: Boolean,
) : TicketEffect

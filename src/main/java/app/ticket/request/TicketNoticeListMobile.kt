/*
 * Mobile part of the notice list input, holding one required, non-null id.
 */
package app.ticket.request

data class TicketNoticeListMobile(
    val id: String
)

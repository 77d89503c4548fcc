/*
 * Holds a ticket-detail result: process code, optional message, and a possibly absent ticket.
 */
package app.ticket9

data class UsingTicketDetail2(
    val procCode: String,
    val msg: String?,
    val ticket: Ticket?
) {
    override fun toString(): String = "UsingTicketDetail(procCode=$procCode, msg=$msg, ticket=$ticket)"
}

/*
 * Holds a procCode, an optional msg and a ticket payload that may be null.
 */
package app.ticket9

data class TicketPurchaseDetail(
    val procCode: String,
    val msg: String?,
    val ticket: Ticket6?
) {
    override fun toString(): String = "TicketPurchaseDetail(procCode=$procCode, msg=$msg, ticket=$ticket)"
}

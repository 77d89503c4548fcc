/*
 * Holds a required procCode, a nullable msg and a nullable ticket list, printed as TicketList.
 */
package app.ticket9

data class TicketList3(
    val procCode: String,
    val msg: String?,
    val ticketList: List<TicketList4?>?,
) {
    override fun toString(): String = "TicketList(procCode=$procCode, msg=$msg, ticket_list=$ticketList)"
}

/*
 * Response holding procCode, an optional msg and a nullable list of possibly-null TicketList
 * entries.
 */
package app.ticket9

data class BrowseTicketHistory(
    val procCode: String,
    val msg: String?,
    val ticketList: List<TicketList?>?
) {
    override fun toString(): String =
        "BrowseTicketHistory(procCode=$procCode, msg=$msg, ticket_list=$ticketList)"
}

/*
 * Carries a required procCode with an optional message and an optional list of TicketList2
 * entries.
 */
package app.ticket9

data class TicketUsageHistory2(
    val procCode: String,
    val msg: String?,
    val ticketList: List<TicketList2>?
) {
    override fun toString(): String =
        "TicketUsageHistory(procCode=$procCode, msg=$msg, ticket_list=$ticketList)"
}

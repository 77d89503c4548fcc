/*
 * Holds a ticket's usage record and its nested history entries. toString labels it Usage_history1,
 * not the class name.
 */
package app.ticket9

data class UsageHistory (
    val ticketNum: Int,
    val abtTicketId: String,
    val usageKind: String,
    val usageHistory: List<UsageHistory2>,
    val ticketKey: TicketKey4
) {
    override fun toString(): String =
        "Usage_history1(ticket_num=$ticketNum, abt_ticket_id=$abtTicketId, usage_kind=$usageKind, " +
            "usage_history=$usageHistory, ticket_key=$ticketKey)"
}

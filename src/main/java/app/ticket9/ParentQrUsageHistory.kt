/*
 * Groups one parent entry's status, count, name, abtTicketId, usageKind and TicketKeyInfo with its
 * list of UsageHistory3 records, all non-nullable. toString prints them with snake_case labels.
 */
package app.ticket9

data class ParentQrUsageHistory(
    val status: Int,
    val ticketNum: Int,
    val ticketName: String,
    val abtTicketId: String,
    val usageKind: String,
    val usageHistory: List<UsageHistory3>,
    val ticketKey: TicketKeyInfo
) {
    override fun toString(): String =
        "Parent_qr_usage_history(status=$status, ticket_num=$ticketNum, ticket_name=$ticketName, " +
            "abt_ticket_id=$abtTicketId, usage_kind=$usageKind, usage_history=$usageHistory, " +
            "ticket_key=$ticketKey)"
}

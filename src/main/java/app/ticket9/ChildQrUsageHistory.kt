/*
 * Pairs an integer status and a ticket name with a list of UsageHistory entries, printed with
 * snake_case keys.
 */
package app.ticket9

data class ChildQrUsageHistory(
    val status: Int,
    val ticketName: String,
    val usageHistory: List<UsageHistory>
) {
    override fun toString(): String =
        "Child_qr_usage_history(status=$status, ticket_name=$ticketName, usage_history=$usageHistory)"
}

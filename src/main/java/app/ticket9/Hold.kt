/*
 * The ticket kind code and count are required; the ticket key pairs and usage extends may be null.
 */
package app.ticket9

public data class Hold(
    val ticketKindCd: Int,
    val num: Int,
    val ticketKey: List<TicketPair>?,
    val usageExtends: UsageExtends?,
) {
    override fun toString(): String =
        "Hold(ticket_kind_cd=$ticketKindCd, num=$num, ticket_key=$ticketKey, usage_extends=$usageExtends)"
}

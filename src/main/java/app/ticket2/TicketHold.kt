package app.ticket2

/**
 * 保有チケット情報
 */
data class TicketHold(
    val ticketKindCd: Int,
    val num: Int,
    val ticketKindName: String
) {
    // Hashes in the order cd, name, num rather than constructor order
    override fun hashCode(): Int {
        // Matches equals over all three fields; cd 1, num 2 gives (31 + name hash) * 31 + 2.
        var result = ticketKindCd.hashCode()
        result = result * 31 + ticketKindName.hashCode()
        return result * 31 + num.hashCode()
    }

    override fun toString(): String =
        "Hold1(ticket_kind_cd=$ticketKindCd, ticket_kind_name=$ticketKindName, num=$num)"
}

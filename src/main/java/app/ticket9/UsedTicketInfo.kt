/*
 * Holds nullable fields for a used ticket: status, codes, name and a limitAt string.
 */
package app.ticket9

data class UsedTicketInfo(
    val status: Int?,
    val ticketCd: Int?,
    val ticketName: String?,
    val ticketKindCd: Int?,
    val limitAt: String?
) {
    /**
     * Prints snake_case labels, so limitAt shows as limit_at.
     */
    override fun toString(): String =
        "Used_ticket_info(status=$status, ticket_cd=$ticketCd, ticket_name=$ticketName, " +
            "ticket_kind_cd=$ticketKindCd, limit_at=$limitAt)"
}

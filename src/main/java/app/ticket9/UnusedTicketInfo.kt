/*
 * Records a ticket's status, code, name, kind code and limitAt string, all of them nullable. Its
 * toString lists these under snake_case keys such as ticket_cd.
 */
package app.ticket9

data class UnusedTicketInfo(
            val status: Int?,
            val ticketCd: Int?,
            val ticketName: String?,
            val ticketKindCd: Int?,
            val limitAt: String?
    ) {
    override fun toString(): String =
        "Unused_ticket_info(status=$status, ticket_cd=$ticketCd, ticket_name=$ticketName, " +
            "ticket_kind_cd=$ticketKindCd, limit_at=$limitAt)"
}

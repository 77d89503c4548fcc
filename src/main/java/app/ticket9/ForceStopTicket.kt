package app.ticket9

/**
 * forceStopAt is held as text, so equality compares characters, not points in time.
 */
data class ForceStopTicket(
    val forceStopAt: String,
    val ticketKindCd: Int,
    val num: Int,
    val ticketKindName: String,
) {
    override fun toString(): String =
        "Force_stop_ticket(force_stop_at=$forceStopAt, ticket_kind_cd=$ticketKindCd, num=$num, ticket_kind_name=$ticketKindName)"
}

package app.ticket9

/**
 * force_stop_at is held as text, so equality compares characters, not points in time.
 */
data class ForceStopTicket(
    val force_stop_at: String,
    val ticket_kind_cd: Int,
    val num: Int,
    val ticket_kind_name: String,
) {
    override fun toString(): String =
        "Force_stop_ticket(force_stop_at=$force_stop_at, ticket_kind_cd=$ticket_kind_cd, num=$num, ticket_kind_name=$ticket_kind_name)"
}

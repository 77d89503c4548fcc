package app.ticket9

/**
 * ticketKindCd is required, while num may be null.
 */
data class Individual(
    val ticketKindCd: Int,
    val num: Int?,
) {
    // Uses the schema's field names.
    override fun toString(): String = "Individual(ticket_kind_cd=$ticketKindCd, num=$num)"
}

package app.ticket9

/**
 * Every field may be null, so callers must handle a missing price or id.
 */
data class Amount2(
    val ticketKindCd: Int?,
    val price: Int?,
    val id: Int?,
) {
    // Uses the schema's type and field names.
    override fun toString(): String = "Amount(ticket_kind_cd=$ticketKindCd, price=$price, id=$id)"
}

/*
 * Has the same fields and printed form as TicketAmountDetail, but as a separate type it never
 * equals one.
 */
package app.ticket2

/**
 * 料金情報（ID付き）
 */
data class TicketAmountWithId(
    val ticket_kind_cd: Int?,
    val price: Int?,
    val id: Int?
) {
    override fun toString(): String = "Amount(ticket_kind_cd=$ticket_kind_cd, price=$price, id=$id)"
}

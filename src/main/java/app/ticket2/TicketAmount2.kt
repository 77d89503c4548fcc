/*
 * Pairs a nullable ticket kind code with a nullable price, printed as Amount.
 */
package app.ticket2

/**
 * 料金情報
 */
data class TicketAmount2(
    val ticket_kind_cd: Int?,
    val price: Int?
) {
    override fun toString(): String = "Amount(ticket_kind_cd=$ticket_kind_cd, price=$price)"
}

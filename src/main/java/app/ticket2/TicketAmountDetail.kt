/*
 * Holds a nullable ticket kind code, price and id, and toString labels them Amount.
 */
package app.ticket2

/**
 * 料金情報詳細
 */
data class TicketAmountDetail(
    val ticket_kind_cd: Int?,
    val price: Int?,
    val id: Int?
) {
    override fun toString(): String = "Amount(ticket_kind_cd=$ticket_kind_cd, price=$price, id=$id)"
}

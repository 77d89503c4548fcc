/*
 * Holds nullable id, ticketKindCd and price, and prints them with snake_case labels.
 */
package app.ticket9

data class AmountInfo(
    val id: Int?,
    val ticketKindCd: Int?,
    val price: Int?
) {
    override fun toString(): String = "Amount(id=$id, ticket_kind_cd=$ticketKindCd, price=$price)"
}

/*
 * Holds a nullable id, ticket kind code and price, and toString prints them as Amount(...).
 */
package app.ticket9

data class Amount4(
    val id: Int?,
    val ticketKindCd: Int?,
    val price: Int?,
) {
    override fun toString(): String =
        "Amount(id=$id, ticket_kind_cd=$ticketKindCd, price=$price)"
}

/*
 * Holds a nullable id, ticket kind code and price; toString prints snake_case labels.
 */
package app.ticket9

public data class Amount(
    val id: Int?,
    val ticketKindCd: Int?,
    val price: Int?,
) {
    override fun toString(): String = "Amount(id=$id, ticket_kind_cd=$ticketKindCd, price=$price)"
}

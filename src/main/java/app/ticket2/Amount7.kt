/*
 * Nullable ticket kind code, price and id, printed under the label Amount.
 */
package app.ticket2

data class Amount7(
	val ticket_kind_cd: Int?,
	val price: Int?,
	val id: Int?
) {
	override fun toString(): String = "Amount(ticket_kind_cd=$ticket_kind_cd, price=$price, id=$id)"
}

/*
 * Holds nullable ticketKindCd, price and id; toString prints them under Amount.
 */
package app.ticket2

data class Amount2 (

	val ticketKindCd : Int?,
	val price : Int?,
	val id : Int?
) {
	override fun toString() : String = "Amount(ticket_kind_cd=$ticketKindCd, price=$price, id=$id)"
}

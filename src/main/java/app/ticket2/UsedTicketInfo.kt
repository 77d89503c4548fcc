/*
 * Pairs nullable ticketCd and ticketName; toString labels them under Used_ticket_info.
 */
package app.ticket2

data class UsedTicketInfo (

	val ticketCd : Int?,
	val ticketName : String?
) {
	override fun toString() : String = "Used_ticket_info(ticket_cd=$ticketCd, ticket_name=$ticketName)"
}

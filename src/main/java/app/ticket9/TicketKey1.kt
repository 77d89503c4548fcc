/*
 * Wraps one TicketKeyFields value, printed under the Ticket_key1 label.
 */
package app.ticket9

import app.model.fields.TicketKeyFields

data class TicketKey1(
	val ticketKeyFields: TicketKeyFields
) {
	override fun toString(): String = "Ticket_key1(ticketKeyFields=$ticketKeyFields)"
}

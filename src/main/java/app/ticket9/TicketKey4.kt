/*
 * Wraps a TicketKeyFields value; toString labels it Ticket_key4.
 */
package app.ticket9

import app.model.fields.TicketKeyFields

data class TicketKey4(
    val ticketKeyFields: TicketKeyFields
) {
    override fun toString(): String = "Ticket_key4(ticketKeyFields=$ticketKeyFields)"
}

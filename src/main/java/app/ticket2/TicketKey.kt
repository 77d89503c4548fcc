/*
 * Wraps one required TicketKeyFields value; toString prints it as Ticket_key1.
 */
package app.ticket2

import app.model.fields.TicketKeyFields

data class TicketKey(
    val ticketKeyFields: TicketKeyFields
) {
    override fun toString(): String = "Ticket_key1(ticketKeyFields=$ticketKeyFields)"
}

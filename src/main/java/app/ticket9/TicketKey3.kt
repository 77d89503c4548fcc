/*
 * Wraps TicketKeyFields in its own type; toString prints it as Ticket_key3.
 */
package app.ticket9

import app.model.fields.TicketKeyFields

data class TicketKey3(
            val ticketKeyFields: TicketKeyFields
    ) {
    override fun toString(): String = "Ticket_key3(ticketKeyFields=$ticketKeyFields)"
}

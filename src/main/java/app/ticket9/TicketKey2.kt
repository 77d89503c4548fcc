/*
 * Wraps a TicketKeyFields value, and toString labels it Ticket_key2.
 */
package app.ticket9

import app.model.fields.TicketKeyFields

data class TicketKey2(
    val ticketKeyFields: TicketKeyFields
) {
    override fun toString(): String =
        "Ticket_key2(ticketKeyFields=$ticketKeyFields)"
}

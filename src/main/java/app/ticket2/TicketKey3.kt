/*
 * Holds one TicketKeyFields value; toString prints it under a Ticket_key3 label.
 */
package app.ticket2

import app.model.fields.TicketKeyFields

data class TicketKey3(
    val ticketKeyFields: TicketKeyFields
) {
    override fun toString(): String {
        return "Ticket_key3(ticketKeyFields=$ticketKeyFields)"
    }
}

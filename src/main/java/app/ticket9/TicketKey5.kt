/*
 * Holds one TicketKeyFields value and prints it under the label Ticket_key.
 */
package app.ticket9

import app.model.fields.TicketKeyFields

data class TicketKey5(val ticketKeyFields: TicketKeyFields) {
   override fun toString(): String = "Ticket_key(ticketKeyFields=$ticketKeyFields)"
}

/*
 * Wraps one TicketKeyFields value, and toString prints it under the label Ticket_key.
 */
package app.ticket2

import app.model.fields.TicketKeyFields

/**
 * チケットキー情報
 */
data class TicketKey4(
    val ticketKeyFields: TicketKeyFields
) {
    override fun toString(): String = "Ticket_key(ticketKeyFields=$ticketKeyFields)"
}

/*
 * Wraps one TicketKeyFields value; toString prints it under the Ticket_key2 label.
 */
package app.ticket9

import app.model.fields.TicketKeyFields

/**
 * チケットキー情報
 * 　チケットキー情報
 */
public data class TicketKeyInfo(
    val ticketKeyFields: TicketKeyFields,
) {
    override fun toString(): String = "Ticket_key2(ticketKeyFields=$ticketKeyFields)"
}

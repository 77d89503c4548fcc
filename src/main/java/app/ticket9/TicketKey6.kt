/*
 * Wraps one TicketInfoKeyFields value; its string form uses the label Ticket_key1.
 */
package app.ticket9

import app.model.fields.TicketInfoKeyFields

data class TicketKey6(
    val myTicketInfoKeyFields: TicketInfoKeyFields
) {
    override fun toString(): String = "Ticket_key1(myTicketInfoKeyFields=$myTicketInfoKeyFields)"
}

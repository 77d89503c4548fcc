/*
 * Wraps one TicketKeyFields value. Equality and hash defer to it, and toString embeds that value's
 * own text under a fixed label.
 */
package app.ticket2

import app.model.fields.TicketKeyFields

class TicketKey2(
    val ticketKeyFields: TicketKeyFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketKey2) return false

        if (ticketKeyFields != other.ticketKeyFields) return false

        return true
    }

    override fun hashCode(): Int {
        return ticketKeyFields.hashCode()
    }

    override fun toString(): String {
        return "Ticket_key2(ticketKeyFields=$ticketKeyFields)"
    }
}

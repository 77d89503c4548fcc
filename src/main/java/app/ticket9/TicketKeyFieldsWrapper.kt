package app.ticket9

import app.model.fields.TicketKeyFields

/**
 * Equality and hashing depend only on ticketKeyFields, so wrappers of equal fields are
 * interchangeable map keys.
 */
class TicketKeyFieldsWrapper(val ticketKeyFields: TicketKeyFields) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketKeyFieldsWrapper) return false

        if (ticketKeyFields != other.ticketKeyFields) return false

        return true
    }

    override fun hashCode(): Int = ticketKeyFields.hashCode()

    override fun toString(): String = "Ticket_key1(ticketKeyFields=$ticketKeyFields)"
}

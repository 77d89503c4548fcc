/*
 * Select event that carries a list of tickets; equality, hashing and printing all go through the
 * list, so two events holding equal lists compare equal.
 */
package ticket.detail

import zallato.`fun`.myroute.data.entity.benefit.Ticket

class ReturnSelectedTickets(val items: List<Ticket>) : SelectEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReturnSelectedTickets) return false
        // List equality is element by element in order, so the same tickets in a different order
        // make unequal events.
        if (items != other.items) return false
        return true
    }
    override fun hashCode(): Int {
        return items.hashCode()
    }
    override fun toString(): String {
        return "ReturnSelectedTickets(items=" + items + ")"
    }
}

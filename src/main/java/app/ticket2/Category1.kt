/*
 * Wraps one TicketCategoryFields value and compares and prints instances by it.
 */
package app.ticket2

import app.common.TicketCategoryFields

class Category1(
    val ticketCategoryFields: TicketCategoryFields,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category1) return false

        if (ticketCategoryFields != other.ticketCategoryFields) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only the cd of ticketCategoryFields, while equals compares the whole
        // ticketCategoryFields object.
        return ticketCategoryFields.cd.hashCode()
    }

    override fun toString(): String = "Category1(ticketCategoryFields=$ticketCategoryFields)"
}

/*
 * Wraps a single non-null TicketCategoryFields value.
 */
package app.ticket2

import app.common.TicketCategoryFields

data class Category5(
    val ticketCategoryFields: TicketCategoryFields,
) {
    /**
     * Prints as Category, without the 5 suffix.
     */
    override fun toString(): String = "Category(ticketCategoryFields=$ticketCategoryFields)"
}

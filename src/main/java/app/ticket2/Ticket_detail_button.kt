/*
 * Holds a button's non-null text, and equality compares only that text.
 */
package app.ticket2

data class Ticket_detail_button(
    val text: String
)

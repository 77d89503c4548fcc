/*
 * Holds only a button's label text, which is required.
 */
package app.ticket2

data class TicketDetailButton(
    val text: String,
)

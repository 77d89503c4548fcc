/*
 * Holds a button's non-null text, printed under the Ticket_detail_button1 label.
 */
package app.ticket2

data class TicketDetailButton1(
    val text: String
) {
    override fun toString(): String {
        return "Ticket_detail_button1(text=" + text + ")"
    }
}

/*
 * A URL action that carries a ticket ID; equality, hash code and string form all come from that ID
 * alone.
 */
package app.webview

class GoToTicketDetailWithPop(val ticketId: String) : UrlAction {

    override fun equals(other: Any?): Boolean =
        this === other ||
            (other is GoToTicketDetailWithPop && ticketId == other.ticketId)

    override fun hashCode(): Int = ticketId.hashCode()

    override fun toString(): String = "GoToTicketDetailWithPop(ticketId=$ticketId)"
}

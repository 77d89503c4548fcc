/*
 * A TicketSelectNavigation value that holds the Ticket passed along with this navigation.
 */
package ticket.detail

import zallato.`fun`.myroute.data.entity.benefit.Ticket

internal data class GoSelectNumberOfTicketPage(
    val ticket: Ticket,
) : TicketSelectNavigation {
    override fun toString(): String = "GoSelectNumberOfTicketPage(ticket=$ticket)"

}

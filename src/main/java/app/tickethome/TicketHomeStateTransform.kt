package app.tickethome

import app.ticket.data2.TicketInUseState
import app.ticket6.ResourceHolder

/**
 * The in-use ticket state that ResourceHolder.createStateFlow combines from the ticket repository's
 * usage flows: the card's text is the ticket's name for one ticket in use and the number in use for
 * several.
 */
class TicketHomeStateTransform(val holder: ResourceHolder) : suspend (String?, Boolean, String?, Boolean) -> TicketInUseState {
    override suspend fun invoke(ticketName: String?, inUse: Boolean, count: String?, several: Boolean): TicketInUseState =
        TicketInUseState(isInUse = inUse, ticket = if (several) count else ticketName, isActive = several)
}

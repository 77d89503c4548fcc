package app.tickethome

import app.ticket6.ResourceHolder

/**
 * The in-use ticket text that ResourceHolder.createStateFlow combines from the ticket repository's usage flows:
 * null while no ticket is in use, the ticket's name for one, and the number in use for several.
 */
class TicketHomeStateTransform(val holder: ResourceHolder) : suspend (String?, Boolean, String?, Boolean) -> String? {
    override suspend fun invoke(ticketName: String?, inUse: Boolean, count: String?, several: Boolean): String? =
        when {
            !inUse -> null
            several -> count
            else -> ticketName
        }
}

/*
 * Ticket screen action that carries one CPUsage for the renew screen.
 */
package app.ticket.nav

import app.galdebex.CPUsage

data class GoCPRenewScreen(
    val cpUsage: CPUsage
) : TicketScreenAction

package app.ticket.nav

import zallato.`10`.MyTicketInfo

/**
 * Navigation action to the ticket detail screen, carrying only the ticket.
 */
data class GoTicketDetailScreen(
    val myTicketInfo: MyTicketInfo
) : TicketScreenAction

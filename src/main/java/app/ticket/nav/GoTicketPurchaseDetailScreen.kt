package app.ticket.nav

import zallato.`10`.MyTicketInfo

/**
 * Navigation action to the purchase detail screen, carrying only the ticket.
 */
data class GoTicketPurchaseDetailScreen(
    val myTicketInfo: MyTicketInfo
) : TicketScreenAction

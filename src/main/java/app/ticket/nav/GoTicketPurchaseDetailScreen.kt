/*
 * A TicketScreenAction carrying just the ticket whose purchase detail is requested.
 */
package app.ticket.nav

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class GoTicketPurchaseDetailScreen(
    val myTicketInfo: MyTicketInfo
) : TicketScreenAction

/*
 * Ticket screen action bundling a MyTicketInfo, its TicketTermsOfUse and a MyTicketMode, for
 * starting use of a catalog ticket.
 */
package app.ticket.nav

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.TicketTermsOfUse
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class GoStartUsingCatalogTicketScreen(
    val myTicketInfo: MyTicketInfo,
    val termsOfUse: TicketTermsOfUse,
    val ticketMode: MyTicketMode
) : TicketScreenAction

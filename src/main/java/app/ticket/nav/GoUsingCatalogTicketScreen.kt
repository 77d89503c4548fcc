/*
 * A TicketScreenAction carrying a ticket and its MyTicketMode, with no barcode kind.
 */
package app.ticket.nav

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class GoUsingCatalogTicketScreen(
    val myTicketInfo: MyTicketInfo,
    val ticketMode: MyTicketMode
) : TicketScreenAction

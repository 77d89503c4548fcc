/*
 * Ticket screen action pairing a MyTicketInfo with the MyTicketMode it uses.
 */
package app.ticket.nav

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.feature.ticket.myTicket.MyTicketMode

data class GoCPUsingScreen(
    val myTicketInfo: MyTicketInfo,
    val ticketMode: MyTicketMode
) : TicketScreenAction

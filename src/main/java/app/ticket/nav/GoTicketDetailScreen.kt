/*
 * A TicketScreenAction that carries only the ticket whose detail is wanted.
 */
package app.ticket.nav

import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo

data class GoTicketDetailScreen(
    val myTicketInfo: MyTicketInfo
) : TicketScreenAction

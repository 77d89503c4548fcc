/*
 * Ticket screen action that carries one UsageInfo as docomoBikeData.
 */
package app.ticket.nav

import ticket.UsageInfo

data class GoDocomoBikeReservationScreen(
    val docomoBikeData: UsageInfo
) : TicketScreenAction

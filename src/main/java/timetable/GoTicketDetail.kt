/*
 * Navigation event that carries one selected ticket section item.
 */
package timetable

import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

data class GoTicketDetail(val item: TicketSectionItem) : NavigationEvent

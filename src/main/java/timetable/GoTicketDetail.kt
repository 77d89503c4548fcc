package timetable

import zallato.`10`.TicketSectionItem

/**
 * Navigation event opening the detail of one ticket section item.
 */
data class GoTicketDetail(val item: TicketSectionItem) : NavigationEvent

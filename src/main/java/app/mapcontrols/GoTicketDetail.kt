package app.mapcontrols

import zallato.`10`.TicketSectionItem

/**
 * Action that carries the chosen ticket to its detail view.
 */
data class GoTicketDetail(val ticket: TicketSectionItem) : RentaTixAction

package ticket.detail

/** The ticket detail's action when there is none to carry out (its other action opens the count select sheet). */
object TicketDetailAction : TicketSelectNavigation

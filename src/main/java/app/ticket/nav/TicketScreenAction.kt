package app.ticket.nav

/** A navigation the my-ticket screen's state carries to its fragment (the Go*Screen classes). */
interface TicketScreenAction

object NoAction : TicketScreenAction

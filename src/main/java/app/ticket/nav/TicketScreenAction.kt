package app.ticket.nav

/** A navigation the my-ticket screen's state carries to its fragment (the Go*Screen classes). */
interface TicketScreenAction

object NoAction : TicketScreenAction

/** The ticket's device change screen, which the fragment opens as the ticket graph's start. */
object TicketChangeDeviceScreen : TicketScreenAction

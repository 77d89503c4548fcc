package app.ticket.events

/** A dialog that the ticket screen shows, or none. */
interface TicketUiEvent

/** No dialog shown. */
object NoAction : TicketUiEvent

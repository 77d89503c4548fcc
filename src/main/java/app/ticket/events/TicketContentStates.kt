package app.ticket.events

/**
 * The using-ticket screen's state as TicketActionLambda kinds 0-4 build it: its [content] starts empty, and pending
 * content is shown once it is promoted.
 */
data class TicketScreenState(val content: TicketContent)

sealed interface TicketContent

class EmptyContent : TicketContent

data class PendingContent(val value: Any?) : TicketContent

data class ShownContent(val value: Any?) : TicketContent

/** Whether a ticket has been entered (TicketActionLambda kind 2). */
sealed interface TicketEntry

object EnteredEntry : TicketEntry

object NeverEnteredEntry : TicketEntry

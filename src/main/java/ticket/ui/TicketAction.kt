package ticket.ui

/** A one-off action of the ticket price screen (TicketBuyingUiState.action), reset to NoAction once handled. */
sealed interface TicketAction

object NoAction : TicketAction

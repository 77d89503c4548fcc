package app.ticket.ui

import ticket.TicketDetailAmount

/** What the count select sheet's content reports (TicketContent): the notes checked, a count changed, the next step. */
sealed interface TicketSelectUiAction {
    data object PrePurchaseNotesToggled : TicketSelectUiAction
    data class CountIncreased(val item: TicketDetailAmount) : TicketSelectUiAction
    data class CountDecreased(val item: TicketDetailAmount) : TicketSelectUiAction
    data object NextStepClicked : TicketSelectUiAction
}

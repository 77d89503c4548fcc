/*
 * Immutable screen state for ticket detail: display flags, the ticket, purchase button settings,
 * the navigation action and the click handlers the screen invokes.
 */
package ticket.detail

import zallato.`fun`.myroute.data.entity.benefit.Ticket

data class TicketDetailUiState(
    val isCloseIcon: Boolean,
    val isRentaTix: Boolean,
    val ticketData: Ticket?,
    val ticketPurchasesButtonEnable: Boolean,
    val ticketPurchasesButtonText: String,
    val action: TicketSelectNavigation,
    val onClickSelectNumberOfTicket: () -> Unit,
    val onClickRentaTix: () -> Unit,
)

package benefit

import app.ticket.data2.TicketInUseState

/**
 * Data class representing the UI state for the benefit screen.
 *
 * @property isLoading Indicates if the screen is currently loading data.
 * @property showTicketExpiringAlert If true, shows an alert for expiring tickets.
 * @property selectedAreaName The name of the currently selected area.
 * @property ticketCount Number of tickets.
 * @property ticketInUseState State of the currently in-use ticket.
 * @property action User action for selecting a ticket.
 * @property onTitleClick Callback when the title is clicked.
 * @property onMyTicketClick Callback when "My Ticket" is clicked.
 * @property onUsingTicketClick Callback when a ticket in use is clicked.
 */
data class BenefitUiState(
    val isLoading: Boolean = false,
    /**
     * If true, an alert for expiring tickets will be displayed.
     */
    val showTicketExpiringAlert: Boolean,

    /**
     * The name of the currently selected area.
     */
    val selectedAreaName: String,

    /**
     * The number of tickets.
     */
    val ticketCount: Int,

    /**
     * The state of the currently in-use ticket.
     */
    val ticketInUseState: TicketInUseState,

    /**
     * The user action for selecting a ticket.
     */
    val action: BenefitAction,

    /**
     * Callback invoked when the title is clicked.
     */
    val onTitleClick: () -> Unit,

    /**
     * Callback invoked when "My Ticket" is clicked.
     */
    val onMyTicketClick: () -> Unit,

    /**
     * Callback invoked when a ticket in use is clicked.
     */
    val onUsingTicketClick: () -> Unit
)

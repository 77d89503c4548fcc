/*
 * Holds the ticket reservation confirm screen's loading flag and its non-null Dialog2.
 */
package ticketui

data class TicketReserveConfirmUiState(
    val isLoading: Boolean,
    val dialog: Dialog2
)

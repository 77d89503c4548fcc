/*
 * Ticket UI event whose only payload is the dismiss callback of a network error dialog.
 */
package app.ticket.events

data class NetworkErrorDialogState(val onDismissRequest: () -> Unit) : TicketUiEvent {
    override fun toString(): String = "NetworkErrorDialog(onDismissRequest=" + onDismissRequest + ")"
}

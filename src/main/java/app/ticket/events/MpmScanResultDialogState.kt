/*
 * Ticket UI event carrying the title, message and a flag for a scan-result dialog, plus its
 * confirm and dismiss callbacks. toString prints it under a shorter name.
 */
package app.ticket.events

data class MpmScanResultDialogState(
    val title: String?,
    val message: String?,
    val isOmron: Boolean,
    val onConfirmRequest: () -> Unit,
    val onDismissRequest: () -> Unit,
) : TicketUiEvent {
    override fun toString(): String =
        "MpmScanResultDialog(title=" + title + ", message=" + message + ", isOmron=" + isOmron +
            ", onConfirmRequest=" + onConfirmRequest + ", onDismissRequest=" + onDismissRequest + ")"
}

/*
 * A TicketUiEvent that carries a ValidityCheckAction as its onDismissRequest.
 */
package app.ticket.events

data class ScanFinishedDialog(
    val onDismissRequest: ValidityCheckAction,
) : TicketUiEvent

/*
 * A ticket UI event that holds the callback to run when a dismiss is requested.
 */
package app.ticket.events

data class ForceStopTicketDialog(val onDismissRequest: DismissRequestCallback) : TicketUiEvent

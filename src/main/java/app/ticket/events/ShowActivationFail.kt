/*
 * Read-only TicketEffect holding the message text for a failed activation.
 */
package app.ticket.events

data class ShowActivationFail(val errorMessage: String) : TicketEffect

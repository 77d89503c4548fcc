/*
 * Ticket filter whose cd list is required but may hold null entries.
 */
package app.ticket.request

data class TicketListFilter(
    val cd: List<String?>
)

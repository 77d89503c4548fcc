/*
 * Ticket screen action carrying an application id and its galdeBex name.
 */
package app.ticket.nav

data class GoCPApplicationDetailScreen(
    val applicationId: String,
    val galdeBexName: String
) : TicketScreenAction

package app.ticket.data2

/**
 * The ticket in use as the home and benefit screens show it, built from the ticket repository's
 * usage flows (app.ticket6.ResourceHolder.createStateFlow): whether a ticket is in use, the text
 * its card shows (the ticket's name, or the number in use when there are several) and whether
 * several are in use (then a tap on the card opens no single ticket).
 */
data class TicketInUseState(
    val isInUse: Boolean = false,
    val ticket: String? = null,
    val isActive: Boolean = false,
)

package app.ticket.nav

/**
 * The my-ticket screen's state: TicketLoadState until the first load, then EmptyState,
 * OfflineState or TicketsAvailableState.
 */
interface TicketScreenState

object TicketLoadState : TicketScreenState

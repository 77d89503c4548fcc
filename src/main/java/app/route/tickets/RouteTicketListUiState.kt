package app.route.tickets

/**
 * UI state for the route ticket list.
 *
 * @property isLoading whether a data load is currently in progress.
 * @property ticketList the tickets to show.
 */
internal data class RouteTicketListUiState(
    val isLoading: Boolean,
    val ticketList: List<*>,
)

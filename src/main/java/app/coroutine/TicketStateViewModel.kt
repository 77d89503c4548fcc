package app.coroutine

import app.account.state.DebouncedClickView
import app.ticket8.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow

class TicketStateViewModel(
    internal val ticketRepository: TicketRepository,
) : DebouncedClickView()  {

    /**
     * Holds null until a value is assigned.
     */
    val uiState:MutableStateFlow<Any?> = MutableStateFlow(null)

}

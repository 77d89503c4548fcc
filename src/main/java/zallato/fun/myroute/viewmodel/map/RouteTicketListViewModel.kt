/*
 * Loads the tickets whose IDs come from the navigation arguments, once, when the view model is
 * created. The state flow starts with loading set, and the coroutine swaps in the fetched list
 * with loading cleared, so observers see a loading state and then the result.
 */
package zallato.`fun`.myroute.viewmodel.map

import ticket.TicketListState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.map.RouteTicketArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RouteTicketListViewModel(
    private val ticketRepository: TicketRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val args = RouteTicketArgs.from(savedStateHandle)

    private val _uiState = MutableStateFlow(TicketListState(isLoading = true))
    /**
     * Each read returns a read-only view of the same underlying state.
     */
    val uiStateFlow: StateFlow<TicketListState>
        get() = _uiState.asStateFlow()

    init {
        val ticketIdList = args.ticketIds.toList()
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            // orEmpty turns a null result into an empty list, so the final state never carries
            // null tickets.
            val tickets = ticketRepository.getTicketsByIds(ticketIdList).orEmpty()
            // Positional arguments, so their order must match the parameters of TicketListState's
            // copy.
            _uiState.update { it.copy(false, tickets) }
        }
    }
}

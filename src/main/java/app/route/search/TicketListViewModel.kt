/*
 * Reads the required ticketIdList argument from saved state and sets an initial UI state with an
 * empty item list. It then launches the ticket work on viewModelScope. The init block throws
 * IllegalArgumentException when the argument is absent or null, so construction fails before any
 * coroutine starts.
 */
package app.route.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.support.RouteTicketListFragmentArgs
import app.route.tickets.RouteTicketListUiState
import app.ticket8.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class TicketListViewModel(
    savedStateHandle: SavedStateHandle,
    internal val ticketRepository: TicketRepository
) : ViewModel() {

    val uiState: MutableStateFlow<RouteTicketListUiState>

    init {
        if (!savedStateHandle.contains("ticketIdList")) {
            throw IllegalArgumentException("Required argument \"ticketIdList\" is missing and does not have an android:defaultValue")
        }
        val intArray: IntArray = savedStateHandle.get<IntArray>("ticketIdList")
            ?: throw IllegalArgumentException("Argument \"ticketIdList\" is marked as non-null but was passed a null value")
        // The int array is wrapped in the fragment args type and then turned into a List of ids
        // for the coroutine.
        val ticketIdList = RouteTicketListFragmentArgs(intArray).ticketIdList.toList()
        uiState = MutableStateFlow(RouteTicketListUiState(true, emptyList<Any?>()))
        // uiState is assigned before this launch because viewModelScope dispatches on
        // Main.immediate. The block, which receives this view model and the ids, may therefore
        // begin running before init returns.
        viewModelScope.launch(block = RouteMapSuspendLambda(this@TicketListViewModel, ticketIdList, null, 15))
    }
}

/*
 * Builds a filter state from the saved-state handle when created, then launches a coroutine that
 * fetches the ticket notice unless the type is the reserve completion. Any non-null notice is
 * passed back to the repository for handling.
 */
package zallato.`fun`.myroute.viewmodel.benefit.completed

import base.BaseViewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.completed.FilterUiState

import kotlinx.coroutines.launch

class PaymentCompletedViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository
) : BaseViewModel() {
    private val completedState = FilterUiState.fromSavedState(savedStateHandle)

    init {
        loadPaymentStatus()
    }

    private fun loadPaymentStatus() {
        viewModelScope.launch {
            if (completedState.type != PaymentCompletedType.COMPLETED_RESERVE) {
                val data = ticketRepository.fetchTicketNotice()
                // A null fetch result skips handling.
                data?.let {
                    ticketRepository.handleTicketNotice(it)
                }
            }
        }
    }
}

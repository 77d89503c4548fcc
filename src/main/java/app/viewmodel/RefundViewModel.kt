/*
 * Holds the purchase-history detail screen state for one receipt, taken from navigation arguments.
 * The state starts with no detail. Each Load action launches updateState, which fetches the detail
 * by receipt number and refund type and emits a new state.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch6.TicketPurchaseHistoryUiState
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import payment.history.TicketPurchaseHistoryDetailFragmentArgs
import app.ticket8.TicketRepository
import app.ticket8.getPaymentHistoryDetail
import purchasehistory.WCPurchaseHistoryDetailAction

class RefundViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
) : ViewModel() {
    private val refundRequest: TicketPurchaseHistoryDetailFragmentArgs =
        TicketPurchaseHistoryDetailFragmentArgs.fromSavedStateHandle(
            savedStateHandle
        )
    /**
     * Until the first load finishes, the detail slot is null, while the refund type is already set
     * from the arguments.
     */
    private val _uiState = MutableStateFlow(
        TicketPurchaseHistoryUiState(false, refundRequest.refundType, null)
    )
    val uiState: StateFlow<TicketPurchaseHistoryUiState> = _uiState.asStateFlow()

    /**
     * Loads the purchase's detail by its receipt number and refund state (again on each return to the screen) and
     * emits it once; no detail is a failed load.
     */
    suspend fun updateState() {
        val refundType = refundRequest.refundType
        val detail = ticketRepository.getPaymentHistoryDetail(refundRequest.receiptNo, refundType)
        _uiState.emit(TicketPurchaseHistoryUiState(false, refundType, detail))
    }

    fun handleAction(action: WCPurchaseHistoryDetailAction) {
        when (action) {
            // Each Load starts its own coroutine in viewModelScope, so repeated Loads can overlap
            // and the last one to finish sets the state. These coroutines are cancelled when the
            // ViewModel is cleared.
            WCPurchaseHistoryDetailAction.Load -> viewModelScope.launch { updateState() }
        }
    }
}

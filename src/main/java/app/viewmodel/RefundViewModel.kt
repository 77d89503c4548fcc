package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatch6.TicketPurchaseHistoryUiState
import app.gateway.ResourceHolder
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import payment.history.TicketPurchaseHistoryDetailFragmentArgs
import app.ticket8.TicketRepository

class RefundViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val ticketRefundUseCase: ResourceHolder
) : ViewModel() {
    private val refundRequest: TicketPurchaseHistoryDetailFragmentArgs =
        TicketPurchaseHistoryDetailFragmentArgs.fromSavedStateHandle(
            savedStateHandle
        )
    /**
     * The refund type is already known from the navigation arguments, so it is set before any
     * loading starts. The flag starts false and the data starts null.
     */
    private val _uiState = MutableStateFlow(
        TicketPurchaseHistoryUiState(false, refundRequest.refundType, null)
    )
    val uiState: StateFlow<TicketPurchaseHistoryUiState> = _uiState.asStateFlow()

    init {
        val refundType = refundRequest.refundType
        viewModelScope.launch {
            // Only MEMBER looks up the ticket through ticketRepository, and it is the only path
            // that sets the flag true. Every other refund type takes the prepaid-history lookup.
            // Both paths query by the same receiptNo and emit exactly once.
            if (refundType == RefundStatusType.MEMBER) {
                val ticketData = ticketRepository.getTicketByReceiptNo(refundRequest.receiptNo)

                _uiState.emit(
                    TicketPurchaseHistoryUiState(true, refundType, ticketData)
                )
            } else {
                val prepaidTicket = ticketRefundUseCase.getPrepaidTicketHistory(refundRequest.receiptNo)

                _uiState.emit(
                    TicketPurchaseHistoryUiState(false, refundType, prepaidTicket)
                )
            }
        }
    }
}

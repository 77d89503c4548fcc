/*
 * Backs a ticket purchase-history detail screen that shows refund information and can refund the
 * purchase. The UI state starts with the refund status from the saved arguments, and init at once
 * fetches the refund result for the purchase id with that status. executeRefund runs the refund
 * use case and reports its result to the caller. On success it also marks the state REFUNDED and
 * fetches the detail again with a null status. Every fetch and refund brackets its work with the
 * isLoading flag of this one state.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket.history

import model.OwnKey
import model.PaymentHistoryDetail
import usecase.TicketRefundUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import refund.RefundResult
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.TicketPurchaseHistoryArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uistate.TicketPurchaseHistoryDetailUiState

class TicketPurchaseHistoryDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val ticketRefundUseCase: TicketRefundUseCase,
): ViewModel() {
    private val args: TicketPurchaseHistoryArgs = TicketPurchaseHistoryArgs.from(savedStateHandle)

    /**
     * Seeded from the arguments so the refund status shows before the first fetch completes;
     * purchaseDetail is filled in later by requestRefund.
     */
    private val mutableState = MutableStateFlow(
        TicketPurchaseHistoryDetailUiState(
            refundStatus = this.args.refundStatus,
        )
    )
    val state: StateFlow<TicketPurchaseHistoryDetailUiState> = mutableState.asStateFlow()

    init {
        this.requestRefund(refreshStatus = this.args.refundStatus)
    }

    /**
     * Reads only: it fetches the refund result for args.purchaseId, passes refreshStatus through
     * unchanged, and overwrites purchaseDetail with whatever the repository returns.
     */
    private fun requestRefund(
        refreshStatus: RefundStatusType?
    ) {
        viewModelScope.launch {
            this@TicketPurchaseHistoryDetailViewModel.mutableState.update {
                it.copy(isLoading = true)
            }
            val detail = this@TicketPurchaseHistoryDetailViewModel.ticketRepository.fetchRefundResult(
                purchaseId = this@TicketPurchaseHistoryDetailViewModel.args.purchaseId,
                refreshStatusType = refreshStatus,
            )
            this@TicketPurchaseHistoryDetailViewModel.mutableState.update {
                it.copy(
                    isLoading = false,
                    purchaseDetail = detail,
                )
            }
        }
    }

    fun executeRefund(
        ticketPurchaseDetail: PaymentHistoryDetail,
        ownKeyList: List<OwnKey>,
        refundDoneCallBack: (RefundResult) -> Unit,
    ) {
        viewModelScope.launch {
            this@TicketPurchaseHistoryDetailViewModel.mutableState.update {
                it.copy(isLoading = true)
            }
            // The finally clears isLoading even if refund throws. The exception still leaves this
            // coroutine, so neither the status update nor refundDoneCallBack runs.
            val result = try {
                this@TicketPurchaseHistoryDetailViewModel.ticketRefundUseCase.refund(
                    ticketPurchaseDetail = ticketPurchaseDetail,
                    ownKeyList = ownKeyList,
                )
            } finally {
                this@TicketPurchaseHistoryDetailViewModel.mutableState.update {
                    it.copy(isLoading = false)
                }
            }
            if (result.success) {
                // Set locally before the refetch, so the screen shows REFUNDED while the new
                // detail is still loading.
                this@TicketPurchaseHistoryDetailViewModel.mutableState.update {
                    it.copy(refundStatus = RefundStatusType.REFUNDED,)
                }
                // Passes null instead of the status from the arguments, which was read before this
                // refund.
                this@TicketPurchaseHistoryDetailViewModel.requestRefund(
                    refreshStatus = null,
                )
            }
            // Also called for failed refunds, so the caller must check result.success. It can run
            // before the refetch above finishes, because requestRefund launches separately.
            refundDoneCallBack(result)
        }
    }
}

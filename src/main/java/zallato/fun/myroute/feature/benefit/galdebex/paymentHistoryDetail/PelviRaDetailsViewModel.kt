package zallato.`fun`.myroute.feature.benefit.galdebex.paymentHistoryDetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import zallato.GaldeBexRepository
import zallato.GaldeBexRepository.CpInfoKey
import zallato.TicketRepository
import ticket.OwnKey
import ticket.PaymentHistoryDetail
import galdebex.ApplicationAnswer
import app.resources.ResourceProvider
import usecase.TicketRefundUseCase
import app.analytics2.KarteClient
import tracking.AnalyticsEvent
import tracking.KarteScreen
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PelviRaDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val karteClient: KarteClient,
    private val ticketRepository: TicketRepository,
    private val cpRepository: GaldeBexRepository,
    private val ticketRefundUseCase: TicketRefundUseCase,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    private val args = ViewArgs.fromSavedStateHandle(savedStateHandle)

    private val _state = MutableStateFlow(
        ViewState(
            refundStatus = args.refundStatus,
        )
    )

    val state: StateFlow<ViewState> = _state.asStateFlow()

    private val _event = Channel<ViewEffect>()
    val event: Flow<ViewEffect> = _event.receiveAsFlow()

    init {
        loadDetails()
    }

    fun onAction(action: ViewAction) {
        when (action) {
            ViewAction.TeikiRefundTapped -> {
                // The refund dialog opens only when the detail carries refund info; otherwise the
                // tap is ignored and not tracked.
                val data = state.value.detail?.teikiRefundInfo
                if (data != null) {
                    _state.update {
                        it.copy(
                            dialog = DialogState.TeikiRefund(data)
                        )
                    }
                    track(AnalyticsEvent.TAP_TEIKI_REFUND)
                }
            }

            is ViewAction.ConfirmRefund -> {
                // The confirm dialog is closed before the refund starts, and nothing happens if
                // the detail has not loaded.
                dismissDialog()
                val detail = state.value.detail
                if (detail != null) {
                    refundTicket(detail, action.keys)
                    track(AnalyticsEvent.TAP_DIALOG_CONFIRM_TEIKI_REFUND)
                }
            }

            ViewAction.DismissDialog -> dismissDialog()

            ViewAction.RefundCompletionOk -> {
                dismissDialog()
                karteClient.track(key = AnalyticsEvent.TAP_TICKET_REFUND_COMPLETION_OK)
            }

            ViewAction.RepeatPurchaseTapped -> {
                // send suspends on this rendezvous channel until a collector receives, so it runs
                // in a coroutine; each effect reaches one collector once.
                viewModelScope.launch {
                    _event.send(ViewEffect.NavigateToRepeatPurchase(args.productId, args.passId))
                }
                trackRepeatPurchaseTapped()
            }
        }
    }

    private fun refundTicket(detail: PaymentHistoryDetail, keys: List<OwnKey>) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            val result = ticketRefundUseCase.execute(
                detail = detail,
                keys = keys,
            )
            if (result.isSuccess) {
                // The detail is fetched again with a null status so the screen shows the
                // post-refund data, and refundStatus is set to REFUNDED directly.
                val newDetail = ticketRepository.fetchRefundResult(args.orderId, null)
                val dialog = DialogState.RefundDone(
                    title = resourceProvider.formatString(R.string.ma_dialog_ticket_refund_done_title),
                    message = resourceProvider.formatString(R.string.ma_dialog_ticket_refund_done_message)
                )
                _state.update {
                    it.copy(
                        isLoading = false,
                        refundStatus = RefundStatusType.REFUNDED,
                        detail = newDetail,
                        dialog = dialog
                    )
                }
            } else {
                // A failure without a message closes the loading state with no dialog at all.
                _state.update {
                    it.copy(
                        isLoading = false,
                        dialog = result.errorMessage?.let { msg -> DialogState.Error(msg) } ?: DialogState.None
                    )
                }
                karteClient.track(key = AnalyticsEvent.VIEW_DIALOG_TEIKI_UNREFUNDABLE)
            }
        }
    }

    private fun loadDetails() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            // Both fetches run at once and both are awaited before any state change, so the screen
            // updates in a single step.
            val detailDeferred = async {
                ticketRepository.fetchRefundResult(args.orderId, args.refundStatus)
            }
            val passInfoDeferred = async {
                cpRepository.fetchPassInfo(args.passId)
            }

            val detail = detailDeferred.await()
            val passInfo = passInfoDeferred.await()

            // With no pass info, the detail is still shown with an error dialog, but cpInfo,
            // isRefundable and screen tracking are skipped.
            if (passInfo == null) {
                val dialog = DialogState.Error(resourceProvider.formatString(R.string.network_error_title))
                _state.update { it.copy(isLoading = false, detail = detail, dialog = dialog) }
                return@launch
            }

            // Answers whose id matches one of these keys are left out of cpInfo, so they are not
            // listed among the pass details.
            val ignore = setOf(
                CpInfoKey.AUTH_CODE,
                CpInfoKey.START_DATE,
                CpInfoKey.OPERATOR,
                CpInfoKey.AMOUNT
            ).map { it.key }.toSet()
            val cpInfo = passInfo.answers.filter { it.id !in ignore }

            _state.update {
                it.copy(
                    isLoading = false,
                    detail = detail,
                    cpInfo = cpInfo,
                    answers = passInfo.summary,
                    isRefundable = detail?.isRefundable == true
                )
            }

            logTrackScreen()
        }
    }

    private fun dismissDialog() {
        _state.update { it.copy(dialog = DialogState.None) }
    }

    private fun trackRepeatPurchaseTapped() {
        // The title prefers the ROUTE answer, then the detail title, then an empty string; "ID" is
        // null when productId is not an integer.
        val title = _state.value.cpInfo.getTitle() ?: _state.value.detail?.title
        karteClient.track(
            key = AnalyticsEvent.TAP_HISTORY_REPEAT_PURCHASE,
            params = mapOf(
                "title" to (title ?: ""),
                "ID" to args.productId.toIntOrNull()
            )
        )
    }

    /**
     * Nothing is tracked until a title is available; the screen key follows the current refund
     * status.
     */
    fun logTrackScreen() {
        val title =
            _state.value.cpInfo.getTitle() ?: _state.value.detail?.title ?: return

        karteClient.trackScreen(
            key = if (_state.value.refundStatus == RefundStatusType.REFUNDED) {
                KarteScreen.APP_OTOKU_HISTORY_REFUND_TEIKI
            } else {
                KarteScreen.APP_OTOKU_HISTORY_PAYMENT_TEIKI
            },
            title = title
        )
    }

    private fun track(key: AnalyticsEvent) {
        val detail = state.value.detail
        karteClient.track(
            key = key,
            params = mapOf(
                "title" to (state.value.cpInfo.getTitle() ?: detail?.title ?: ""),
                "ID" to args.productId.toIntOrNull(),
                "purchase_datetime" to detail?.purchaseInfo?.datetime
            )
        )
    }

    /**
     * Returns the first ROUTE answer's value, or null for a null list or no match.
     */
    private fun List<ApplicationAnswer>?.getTitle(): String? {
        val value = this?.find { it.id == CpInfoKey.ROUTE.key }?.value
        if (value != null) {
            return value
        } else {
            return null
        }
    }
}

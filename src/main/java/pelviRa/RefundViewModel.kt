/*
 * Drives a pass payment-detail screen. On creation it fetches the payment history detail and the
 * pass info at the same time and publishes both through one state flow, together with a loading
 * flag and the current dialog. onAction handles user input in four ways: it opens the refund
 * confirmation, runs the refund through the use case and reloads the detail on success, dismisses
 * dialogs, or sends a one-shot navigation event for a repeat purchase. Every analytics call reads
 * its title from the current state, so it reflects whatever has loaded when it fires.
 */
package pelviRa

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import app.ticket8.GaldeBexRepository
import app.ticket8.PurchaseFormField
import app.ticket8.TicketRepository
import app.ticket8.getPaymentHistoryDetail
import app.ticket9.OwnKey
import ticket.TicketPurchaseDetail
import galdebex.CPDetailItem
import app.resources.ResourceProvider
import usecase.TicketRefundUseCase
import app.analytics2.KarteClient
import app.core2.ClosedEvent
import app.screen.ScreenId
import analytics.AnalyticsEvent
import refund.RefundNone
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The commuter pass payment's detail (PelviRaDetailsFragment, under the arguments of its payment history row): the
 * purchase of its receipt and the pass items and applicant's details of the application it was bought on, its refund
 * (confirmed in a dialog, then done by the ticket server) and the repeat purchase of the same pass.
 */
class RefundViewModel(
    savedStateHandle: SavedStateHandle,
    private val karteClient: KarteClient,
    private val ticketRepository: TicketRepository,
    private val cpRepository: GaldeBexRepository,
    private val ticketRefundUseCase: TicketRefundUseCase,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    private val args = PelviRaDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * refundStatus starts from the navigation arguments, so the screen shows the status before any
     * load finishes. No dialog is shown at first.
     */
    private val _state = MutableStateFlow(
        PelviRaDetailsUiState(
            isLoading = false,
            isRecurringBuyVisible = false,
            refundStatus = args.refundType,
            cpInfo = emptyList<CPDetailItem>(),
            userInfo = emptyList<String>(),
            detail = null,
            dialog = RefundNone,
        )
    )

    val state: StateFlow<PelviRaDetailsUiState> = _state.asStateFlow()

    /**
     * The default Channel capacity is rendezvous, so send suspends until a collector receives.
     * receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<GoToPriveLixSettings>()
    val events: Flow<GoToPriveLixSettings> = eventChannel.receiveAsFlow()

    init {
        // Runs once for each ViewModel instance, not on every time the view is recreated.
        loadDetails()
    }

    fun onAction(action: GaldeBexAction) {
        when (action) {
            TeikiRefundTapped -> {
                // If the detail has not loaded yet or has no refundInfo, the tap is ignored and
                // nothing is tracked.
                val data = state.value.detail?.refundInfo
                if (data != null) {
                    _state.update {
                        it.copy(
                            dialog = RefundConfirmEffect(data)
                        )
                    }
                    track(AnalyticsEvent.TAP_TEIKI_REFUND)
                }
            }

            is OnRefundConfirmClick -> {
                // The dialog closes even when there is no detail and so no refund is started.
                dismissDialog()
                val detail = state.value.detail
                if (detail != null) {
                    // Any element of ownKeys that is not an OwnKey is dropped before the refund
                    // runs.
                    refundTicket(detail, action.ownKeys.filterIsInstance<OwnKey>())
                    track(AnalyticsEvent.TAP_DIALOG_CONFIRM_TEIKI_REFUND)
                }
            }

            ClosedEvent -> dismissDialog()

            RepeatPurchaseTapped -> {
                viewModelScope.launch {
                    eventChannel.send(GoToPriveLixSettings(args.passCd, args.applicationId))
                }
                trackRepeatPurchaseTapped()
            }
        }
    }

    private fun refundTicket(detail: TicketPurchaseDetail, keys: List<OwnKey>) {
        viewModelScope.launch {
            // isLoading stays true for the whole call to the use case and is cleared in both
            // branches below.
            _state.update { it.copy(isLoading = true) }
            val result = ticketRefundUseCase.execute(
                detail = detail,
                keys = keys,
            )
            if (result.isSuccess) {
                // The detail is fetched again with a null refund type. refundStatus is set to
                // REFUNDED in state rather than read from this response.
                val newDetail = ticketRepository.getPaymentHistoryDetail(args.receiptNo, null)
                val dialog = RefundSuccessEffect(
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
                // If the failure has no errorMsg, no dialog is shown, but the unrefundable view
                // event is still tracked.
                _state.update {
                    it.copy(
                        isLoading = false,
                        dialog = result.errorMsg?.let { msg -> ErrorEffect(msg) } ?: RefundNone
                    )
                }
                karteClient.track(AnalyticsEvent.VIEW_DIALOG_TEIKI_UNREFUNDABLE)
            }
        }
    }

    private fun loadDetails() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            // Both requests run concurrently. Awaiting the detail first does not delay the
            // pass-info request.
            val detailDeferred = async {
                ticketRepository.getPaymentHistoryDetail(args.receiptNo, args.refundType)
            }
            val passInfoDeferred = async {
                cpRepository.loadGaldeBex(args.applicationId)
            }

            val detail = detailDeferred.await()
            val passInfo = passInfoDeferred.await()

            // With no pass info, the detail is still shown with an error dialog, but cpInfo,
            // the repeat purchase and screen tracking are skipped.
            if (passInfo == null) {
                val dialog = ErrorEffect(resourceProvider.formatString(R.string.network_error_title))
                _state.update { it.copy(isLoading = false, detail = detail, dialog = dialog) }
                return@launch
            }

            // isRecurringBuyVisible is false when the detail is null or isCPRenewable is not true.
            _state.update {
                it.copy(
                    isLoading = false,
                    detail = detail,
                    cpInfo = passInfo.galdeBexInfo,
                    userInfo = passInfo.userInfo,
                    isRecurringBuyVisible = detail?.isCPRenewable == true
                )
            }

            // Called only after the state update, so the title can come from the freshly loaded
            // cpInfo.
            logTrackScreen()
        }
    }

    private fun dismissDialog() {
        _state.update { it.copy(dialog = RefundNone) }
    }

    private fun trackRepeatPurchaseTapped() {
        // The title falls back from the route item in cpInfo, to the detail name, to an empty
        // string.
        val title = _state.value.cpInfo.getTitle() ?: _state.value.detail?.name
        // toIntOrNull sends "123" as 123 and a non-numeric passCd such as "A12" as null.
        karteClient.track(
            AnalyticsEvent.TAP_HISTORY_REPEAT_PURCHASE,
            mapOf(
                "title" to (title ?: ""),
                "ID" to args.passCd.toIntOrNull()
            )
        )
    }

    fun logTrackScreen() {
        // With neither a route title nor a detail name, no screen view is logged.
        val title =
            _state.value.cpInfo.getTitle() ?: _state.value.detail?.name ?: return

        // The screen id depends only on the refundStatus in state: REFUNDED picks the refund
        // screen, and any other value picks the payment screen.
        karteClient.logViewEvent(
            if (_state.value.refundStatus == RefundStatusType.REFUNDED) {
                ScreenId.APP_OTOKU_HISTORY_REFUND_TEIKI
            } else {
                ScreenId.APP_OTOKU_HISTORY_PAYMENT_TEIKI
            },
            title
        )
    }

    private fun track(key: AnalyticsEvent) {
        // purchase_datetime is null when the detail or its settlementInfo has not loaded.
        val detail = state.value.detail
        karteClient.track(
            key,
            mapOf(
                "title" to (state.value.cpInfo.getTitle() ?: detail?.name ?: ""),
                "ID" to args.passCd.toIntOrNull(),
                "purchase_datetime" to detail?.settlementInfo?.purchasedDateTime
            )
        )
    }

    /**
     * Returns the value of the first CPDetailItem whose index matches the ROUTE field. It returns
     * null for a null list, a list with no CPDetailItem, or a list with no matching item.
     */
    private fun List<*>?.getTitle(): String? {
        val value = this?.filterIsInstance<CPDetailItem>()?.find { it.index == PurchaseFormField.ROUTE.index }?.value
        if (value != null) {
            return value
        } else {
            return null
        }
    }
}

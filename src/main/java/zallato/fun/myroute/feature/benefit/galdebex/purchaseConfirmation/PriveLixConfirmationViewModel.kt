/*
 * Backs a confirmation screen for buying a pass. On creation it fetches reserve info and pass info
 * at the same time and merges them into one state flow that the screen observes. If either fetch
 * returns null, it shows a network error dialog instead. onPurchase needs that reserve info: it
 * either shows a dialog for an existing reservation or hands off to paymentState, which reports
 * its loading flag back into the same state.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.purchaseConfirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import app.analytics2.KarteClient
import zallato.`fun`.myroute.data.repository.GaldeBexRepository
import zallato.`fun`.myroute.data.repository.PaymentRepository
import zallato.`fun`.myroute.data.repository.TicketRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentState
import payment.PaymentStateFactory
import app.resources.ResourceProvider
import tracking.AnalyticsEvent
import tracking.KarteScreen

class PriveLixConfirmationViewModel(
    private val cpRepository: GaldeBexRepository,
    private val paymentRepository: PaymentRepository,
    paymentStateFactory: PaymentStateFactory,
    private val resourceProvider: ResourceProvider,
    private val karteClient: KarteClient,
    savedStateHandle: SavedStateHandle,
): ViewModel() {

    /**
     * Arguments are read once from saved state, so cpId and title stay fixed for the life of this
     * ViewModel.
     */
    private val args = PriveLixConfirmationDataKey.fromSavedStateHandle(savedStateHandle)
    private val cpId = args.cpId
    private val title = args.title

    /**
     * Every write goes through update, which replaces the whole state atomically, so coroutines
     * and callbacks writing different fields do not overwrite each other's changes.
     */
    private val mutableState = MutableStateFlow(PriveLixConfirmationState())
    val state: StateFlow<PriveLixConfirmationState> = mutableState.asStateFlow()

    /**
     * The payment flow's callback writes the same loading field as the loads below, so whichever
     * writes last decides what the screen shows.
     */
    val paymentState: PaymentState = paymentStateFactory.create(viewModelScope) {
        mutableState.update { current -> current.copy(loading = it) }
    }

    init {
        viewModelScope.launch {
            mutableState.update { current -> current.copy(loading = true) }

            // Both payment method codes are sent as one comma-separated string to filter the
            // reserve info request.
            val payMeansCodes = listOf(
                TicketRepository.PaymentMethod.CREDIT_CARD.payMeansCode,
                TicketRepository.PaymentMethod.PAYPAY.payMeansCode,
            ).joinToString(",")
            // Both requests run at the same time in viewModelScope, so the wait is the longer of
            // the two rather than their sum.
            val reserveInfoDeferred = async {
                paymentRepository.loadReserveInfoByPayMeans(payMeansCodes)
            }
            val passInfoDeferred = async {
                cpRepository.fetchPassInfo(cpId)
            }

            val reserveInfo = reserveInfoDeferred.await()
            val passInfo = passInfoDeferred.await()

            // Both results are required. If either is null, the other is dropped, loading is
            // cleared and the error dialog is shown.
            if (reserveInfo != null && passInfo != null) {
                mutableState.update { current -> current.copy(
                    loading = false,
                    id = passInfo.id,
                    startDate = passInfo.startDate,
                    endDate = passInfo.endDate,
                    answers = passInfo.answers,
                    options = passInfo.options,
                    reserveInfo = reserveInfo,
                    count = passInfo.count,
                ) }
            } else {
                // The dialog's shows callback replaces this dialog with ErrorDialog and sets
                // errorAction to RetryAction.
                mutableState.update { current -> current.copy(
                    loading = false,
                    dialog = UserInfoNavigation.ConfirmDialog(
                        resourceProvider.formatString(R.string.network_error_title),
                        shows = {
                            mutableState.update { current -> current.copy(
                                errorAction = TokenRetryHelper.RetryAction,
                                dialog = UserInfoNavigation.ErrorDialog,
                            ) }
                        },
                    ),
                ) }
            }
        }
    }

    fun onPurchase() {
        // Until reserveInfo has loaded, a tap does nothing, not even the analytics event.
        val reserveInfo = mutableState.value.reserveInfo ?: return

        karteClient.sendEvent(
            AnalyticsEvent.TAP_OTOKU_TEIKI_PURCHASE,
            mapOf(
                "title" to title,
                "ID" to state.value.id,
                "payment_type" to reserveInfo.paymentType,
            ),
        )

        // An existing reservation is shown instead of starting a new purchase.
        val reserveNumber = reserveInfo.reserveNumber
        val reserveDate = reserveInfo.reserveDate
        // Both fields must be non-null and non-empty. For example, a reserve number with an empty
        // date falls through to a new purchase.
        if (reserveNumber != null && reserveNumber.isNotEmpty() && reserveDate != null && reserveDate.isNotEmpty()) {
            mutableState.update { current -> current.copy(
                dialog = UserInfoNavigation.ClosedDialog(
                    reserveNumber,
                    reserveDate,
                    shows = { dismissDialog() },
                ),
            ) }
            // Returning here means no purchase is started while a reservation exists.
            return
        }
        // The id and answers come from the pass info merged into state during init.
        paymentState.startPurchase(
            state.value.id,
            cpId,
            reserveInfo,
            state.value.answers,
        )
    }

    /**
     * Back and close only send analytics events and leave the state unchanged.
     */
    fun onBack() {
        karteClient.sendEvent(AnalyticsEvent.TAP_OTOKU_TEIKI_PURCHASE_BACK, mapOf("title" to title,"ID" to state.value.id))
    }

    fun onClose() {
        karteClient.sendEvent(AnalyticsEvent.TAP_OTOKU_TEIKI_PURCHASE_CLOSE, mapOf("title" to title,"ID" to state.value.id))
    }

    /**
     * Reloads reserve info without the payment method filter. On success only reserveInfo is
     * replaced, and the pass fields keep their values.
     */
    fun loadPaymentInfo() {
        viewModelScope.launch {
            mutableState.update { current -> current.copy(loading = true) }

            val result = paymentRepository.loadReserveInfo()
            if (result == null) {
                mutableState.update { current -> current.copy(
                    loading = false,
                    dialog = UserInfoNavigation.ConfirmDialog(
                        resourceProvider.formatString(R.string.network_error_title),
                        shows = {
                            mutableState.update { current -> current.copy(
                                errorAction = TokenRetryHelper.RetryAction,
                                dialog = UserInfoNavigation.ErrorDialog,
                            ) }
                        },
                    ),
                ) }
                // On failure the previous reserveInfo stays in place.
                return@launch
            }

            mutableState.update { current -> current.copy(
                loading = false,
                reserveInfo = result,
            ) }
        }
    }

    fun showErrorDialog() {
        // Only errorAction changes here, and the current dialog is left as it is.
        mutableState.update { current -> current.copy(errorAction = TokenRetryHelper.ResetAction) }
    }

    fun dismissDialog() {
        // Dismissing sets dialog to ErrorDialog, the same value the error callbacks set, and
        // leaves errorAction untouched.
        mutableState.update { current -> current.copy(dialog = UserInfoNavigation.ErrorDialog) }
    }

    fun trackScreen() {
        // Reports a screen view tagged with the pass title.
        karteClient.sendView(KarteScreen.APP_OTOKU_TEIKI_PURCHASE, title)
    }
}

/*
 * Turns the payment result of an order into UI state held in one MutableStateFlow, exposed mutably
 * as uiState and read-only as uiStateFlow. The state carries onClickPaymentCheck, which only marks
 * passArgs as Click. checkPayment takes the order number, sets termsArgs to Loading, awaits the
 * repository status in viewModelScope and maps that status to passArgs or termsArgs. The remaining
 * public methods each reset a single field.
 */
package zallato.`fun`.myroute.feature.ticket.paymentServiceOpening

import app.resources.ResourceProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.repository.InAppReviewRepository
import app.ticket8.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.bicycle.FailedStatus
import app.bicycle.LoadingState
import app.bicycle.UnknownStatus
import app.bicycle.WaitingPaymentStatus
import jp.co.toyota.myroute.R

class PaymentServiceOpeningViewModel (
    private val ticketRepository: TicketRepository,
    private val inAppReviewRepository: InAppReviewRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    val uiState = MutableStateFlow(
        PaymentServiceOpeningUiState(
            onClickPaymentCheck = ::onClickPaymentCheck
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Passed as the close callback of both error dialogs, so dismissing either one returns
     * termsArgs to Idle.
     */
    private fun closeDialog() {
        uiState.update { it.copy(termsArgs = TermsArgs.Idle) }
    }

    private fun onClickPaymentCheck() {
        uiState.update { it.copy(passArgs = PassArgs.Click) }
    }

    fun checkPayment(orderNo: String) {
        viewModelScope.launch {
            uiState.update { it.copy(termsArgs = TermsArgs.Loading) }
            val result = ticketRepository.checkPaymentResult(orderNo).status
            // Paid and refused report through passArgs and reset termsArgs to Idle. Still waiting
            // and unknown leave passArgs unchanged and show an error in termsArgs, whose close
            // callback sets it back to Idle.
            when (result) {
                is LoadingState -> {
                    // Only the LoadingState branch counts a ticket purchase for in-app review, and
                    // it does so before reporting Success.
                    inAppReviewRepository.incrementTicketPurchaseCount()
                    uiState.update { it.copy(passArgs = PassArgs.Success, termsArgs = TermsArgs.Idle) }
                }

                is FailedStatus -> {
                    uiState.update { it.copy(passArgs = PassArgs.Error(message = result.message), termsArgs = TermsArgs.Idle) }
                }

                is WaitingPaymentStatus -> {
                    // The title comes from a string resource, while the message is the status's
                    // own text; closeDialog goes in positionally as the third argument.
                    uiState.update { it.copy(termsArgs = TermsArgs.ErrorDialog(title = resourceProvider.formatString(R.string.ticket_buying_payment_service_waiting_error_title), message = result.message, ::closeDialog)) }
                }

                is UnknownStatus -> {
                    // Unlike the waiting case, this dialog has no title, only the status message
                    // and the close callback.
                    uiState.update { it.copy(termsArgs = TermsArgs.ErrorWithClose(message = result.message, closeDialog = ::closeDialog)) }
                }
            }
        }
    }

    fun clearState() {
        // Touches only isLoading; passArgs and termsArgs keep their values.
        uiState.update { it.copy(isLoading = false) }
    }
    fun clearNotice() {
        uiState.update { it.copy(passArgs = PassArgs.Cleared) }
    }

    /** Leaves the waiting without a result (the cancel dialog's yes). */
    fun cancel() {
        // Only passArgs changes; termsArgs keeps whatever value it currently has.
        uiState.update { it.copy(passArgs = PassArgs.Cancelled) }
    }

}

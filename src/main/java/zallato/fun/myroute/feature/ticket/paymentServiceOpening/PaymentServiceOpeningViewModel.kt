package zallato.`fun`.myroute.feature.ticket.paymentServiceOpening

import app.resources.ResourceProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ResultState
import zallato.`fun`.myroute.data.repository.InAppReviewRepository
import app.ticket8.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import strings.StringKeys

class PaymentServiceOpeningViewModel (
    private val ticketRepository: TicketRepository,
    private val inAppReviewRepository: InAppReviewRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * onClickPaymentCheck only sets passArgs to Click. The check itself runs when checkPayment is
     * called with an order number.
     */
    private val mutableState = MutableStateFlow(
        PaymentServiceOpeningUiState(
            onClickPaymentCheck = ::onClickPaymentCheck
        )
    )
    val uiState = mutableState.asStateFlow()

    private fun closeDialog() {
        mutableState.update { it.copy(termsArgs = TermsArgs.Idle) }
    }

    private fun onClickPaymentCheck() {
        mutableState.update { it.copy(passArgs = PassArgs.Click) }
    }

    fun checkPayment(orderNo: String) {
        viewModelScope.launch {
            // Every branch below replaces this Loading value.
            mutableState.update { it.copy(termsArgs = TermsArgs.Loading) }
            val result = ticketRepository.checkPaymentResult(orderNo = orderNo).state()
            // Success and Error report through passArgs and reset termsArgs to Idle. DialogError
            // and Failure leave passArgs unchanged and show an error in termsArgs, whose close
            // callback sets it back to Idle.
            when (result) {
                is ResultState.Success -> {
                    // The review request only follows a successful payment check and runs before
                    // the success state is published.
                    inAppReviewRepository.requestReview(requestCount = 1)
                    mutableState.update { it.copy(passArgs = PassArgs.Success, termsArgs = TermsArgs.Idle) }
                }

                is ResultState.Error -> {
                    mutableState.update { it.copy(passArgs = PassArgs.Error(message = result.message), termsArgs = TermsArgs.Idle) }
                }

                is ResultState.DialogError -> {
                    mutableState.update { it.copy(termsArgs = TermsArgs.ErrorDialog(title = resourceProvider.formatString(StringKeys.errorDialogTitle), message = result.message, ::closeDialog)) }
                }

                is ResultState.Failure -> {
                    mutableState.update { it.copy(termsArgs = TermsArgs.ErrorWithClose(message = result.message, closeDialog = ::closeDialog)) }
                }
            }
        }
    }

    fun clearState() {
        mutableState.update { it.copy(isLoading = false) }
    }
    fun clearNotice() {
        mutableState.update { it.copy(passArgs = PassArgs.Cleared) }
    }

}

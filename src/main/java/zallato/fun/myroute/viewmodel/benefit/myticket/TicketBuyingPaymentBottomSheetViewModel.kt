/*
 * Loads the payment options from the navigation arguments into a state flow, checks a chosen
 * option through the payment client and publishes the answer, and raises a flag on back
 * navigation, each state held in a flow for the UI to collect.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.ticket8.GmoPaymentClient as PaymentRepository
import app.ticket.ui.TicketBuyingPaymentBottomSheetDialogArgs as TicketBuyingPaymentBottomSheetArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TicketBuyingPaymentBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    private val paymentRepository: PaymentRepository
) : BaseViewModel() {

    private val navArgs = TicketBuyingPaymentBottomSheetArgs.fromSavedStateHandle(savedStateHandle)

    private val _paymentListState = MutableStateFlow<List<PaymentList>>(emptyList())
    val paymentListState: MutableStateFlow<List<PaymentList>> get() = _paymentListState

    /**
     * Null until the first check finishes, so the UI can tell "not yet checked" from a false
     * answer.
     */
    private val _paymentCheckState = MutableStateFlow<Boolean?>(null)
    val paymentCheckState: MutableStateFlow<Boolean?> get() = _paymentCheckState

    /** Whether the user came back from the payment info: the sheet then hands that back to the purchase and closes. */
    private val _backClicked = MutableStateFlow(false)
    val backClicked: MutableStateFlow<Boolean> get() = _backClicked

    init {
        viewModelScope.launch {
            // A null argument skips the emit and leaves the list empty.
            navArgs.paymentListData?.toList()?.let {
                paymentListState.emit(it)
            }
        }
    }

    fun checkPayment(payment: PaymentList) {
        viewModelScope.launch {
            // The code is turned into a string for the client; the detail code goes through
            // unchanged.
            val payCode = payment.payMeansCode.toString()
            val payDetailCode = payment.payMeansDetailCode
            val result = paymentRepository.checkPaymentMeans(payCode, payDetailCode)

            // With several checks in flight, the last one to finish decides the value.
            paymentCheckState.emit(result)
        }
    }

    /** The payment info opened from this sheet was left by its back button. */
    fun onBackClick() {
        // Nothing in this class sets it back to false.
        backClicked.value = true
    }
}

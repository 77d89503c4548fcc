/*
 * Holds payment info screen state and one-off events. Arguments are read once from the
 * SavedStateHandle. loadPaymentInfo fetches the details for payMeansCodes into uiState, clearError
 * resets the dialog, and card selection is sent on the events channel for a collector to handle.
 */
package account.payment.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AccountTypeStore
import app.shared.LoginHandler
import app.ticket8.GmoPaymentClient
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import zallato.myroute.shared.api.exception.ApiException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PaymentInfoViewModel(
    private val toyotaWalletModel: LoginHandler,
    private val paymentRepository: GmoPaymentClient,
    accountTypeRepository: AccountTypeStore,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * When no payMeansCodes key is saved, this is the empty string, and that value is passed
     * unchanged to fetchPaymentDetails.
     */
    private val arguments = PaymentInfoFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val cpcSettingEnabledFlag = accountTypeRepository.getFeatureFlags()

    private val _uiState = MutableStateFlow(PaymentInfoUiState(isLoading = false))
    internal val uiState = _uiState.asStateFlow()

    /**
     * Buffered, so send can finish before a collector attaches; receiveAsFlow delivers each event
     * to only one collector.
     */
    private val _events = Channel<PaymentEvent>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    /**
     * Throws ApiException when the repository returns null, leaving uiState untouched, so callers
     * must catch it. On success, only paymentDto changes, and copy keeps all other fields.
     */
    suspend fun loadPaymentInfo() {
        val paymentInfo = paymentRepository.fetchPaymentDetails(arguments.payMeansCodes)
            ?: throw ApiException("paymentInfo is null")
        _uiState.update {
            it.copy(paymentDto = paymentInfo)
        }
    }

    /**
     * ダイアログを閉じます。
     */
    fun clearError() {
        _uiState.update {
            it.copy(dialog = NoDialog)
        }
    }

    /**
     * 選択されたクレジットカードの編集イベントを送信します。
     */
    fun onCreditCardSelected(creditCard: CreditCardPaymentInfo) {
        viewModelScope.launch {
            _events.send(EditCreditCardEvent(creditCard))
        }
    }

}

/*
 * Backs a payment-info screen: it keeps one UI state (loading flag, loaded payment info, current
 * dialog) in a StateFlow and emits one-off navigation events through a buffered channel. Screen
 * input arrives through onAction, which either swaps the dialog in state or sends an event. Dialog
 * callbacks capture what they need and always close the dialog before acting. Payment info is
 * fetched from the repository by the id in the saved-state args, either directly or after a wallet
 * sync.
 */
package zallato.`fun`.myroute.feature.paymentInfo

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import zallato.`fun`.myroute.data.client.exceptions.ApiException
import zallato.`fun`.myroute.data.entity.account.CreditCardPaymentInfo
import zallato.`fun`.myroute.data.repository.PaymentRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import wallet.WalletModel

class PaymentInfoViewModel(
    private val toyotaWalletModel: WalletModel,
    private val paymentRepository: PaymentRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction; its id is the only key passed to fetchPaymentInfo.
     */
    private val args = PaymentInfoArgs.fromSavedStateHandle(savedStateHandle)

    private val mutableState = MutableStateFlow(PaymentInfoUiState())

    val uiState = mutableState.asStateFlow()

    /**
     * With a BUFFERED channel, sends from the launched coroutines wait in the buffer while nothing
     * collects. receiveAsFlow hands each event to only one collector and never replays it.
     */
    private val eventChannel = Channel<TimetableFilterArgs>(Channel.BUFFERED)

    val events = eventChannel.receiveAsFlow()


    /**
     * ConfirmCard, RetryClick, UriClick and Cancel only change the dialog in state; the other
     * actions emit an event or send card info at once.
     */
    fun onAction(action: TokenRetryHelper) {
        when (action) {
            TokenRetryHelper.Call -> callNumber()
            is TokenRetryHelper.ConfirmCard -> showConfirmDialog(action.info)
            TokenRetryHelper.Link -> openLink()
            TokenRetryHelper.Next -> proceed()
            TokenRetryHelper.RetryClick -> showRetryDialog()
            is TokenRetryHelper.SubmitCard -> submitCard(action.info)
            is TokenRetryHelper.UriClick -> onUriClick(action.uri)
            TokenRetryHelper.Submit -> submitDefault()
            TokenRetryHelper.Reload -> sendRefresh()
            TokenRetryHelper.Cancel -> showClosedDialog()
        }
    }

    /**
     * An ApiException from loadPaymentInfo is logged here; an ActionRequiredApiException goes on
     * to the crash handler's screens. The finally block still clears isLoading.
     */
    fun reloadPaymentInfo() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true) }
                loadPaymentInfo()
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: ApiException) {
                Logger.log(e)
            } finally {
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * onConfirm launches the send before closing, so the dialog closes without waiting for the
     * event to be delivered.
     */
    private fun showConfirmDialog(creditCard: CreditCardPaymentInfo) {
        mutableState.update { old ->
            old.copy(
                dialog = UserInfoNavigation.ConfirmDialog(
                    onDismiss = { closeDialog() },
                    onConfirm = {
                        sendCardInfo(creditCard)
                        closeDialog()
                    }
                )
            )
        }
    }

    /**
     * Sends SubmitCard with a null card, which the collector can tell apart from a chosen card.
     */
    private fun submitDefault() {
        sendCardInfo(info = null)
    }

    /**
     * The dialog is cleared first, then Close is sent, so the state no longer shows the dialog
     * when the event arrives.
     */
    private fun showClosedDialog() {
        mutableState.update { old ->
            old.copy(
                dialog = UserInfoNavigation.ClosedDialog(
                    onDismiss = { closeDialog() },
                    onClose = {
                        closeDialog()
                        sendClose()
                    }
                )
            )
        }
    }

    private fun proceed() {
        viewModelScope.launch { eventChannel.send(TimetableFilterArgs.Proceed) }
    }

    private fun openLink() {
        viewModelScope.launch {
            // Like callNumber and onUriClick, this does nothing until paymentInfo and its detail
            // are loaded.
            val paymentInfo = mutableState.value.paymentInfo ?: return@launch
            val detail = paymentInfo.detail ?: return@launch
            eventChannel.send(TimetableFilterArgs.OpenLink(detail.link.toString()))
        }
    }

    private fun onUriClick(uri: String) {
        viewModelScope.launch {
            val paymentInfo = mutableState.value.paymentInfo ?: return@launch
            val detail = paymentInfo.detail ?: return@launch
            // The dialog copies detail's fields at click time, so a later reload does not change a
            // dialog that is already open.
            mutableState.update { old ->
                old.copy(
                    dialog = UserInfoNavigation.ReserveDetail(
                        onDismiss = ::closeDialog,
                        onConfirm = {
                            closeDialog()
                            sendOpenUri(uri)
                        },
                        title = detail.title,
                        message = detail.message,
                        amount = detail.amount,
                        date = detail.date,
                    )
                )
            }
        }
    }

    private fun showRetryDialog() {
        mutableState.update { old ->
            old.copy(
                dialog = UserInfoNavigation.Retry(
                    onDismiss = ::closeDialog,
                    onRetry = {
                        closeDialog()
                        refreshWallet()
                    }
                )
            )
        }
    }

    private fun sendOpenUri(uri: String) {
        viewModelScope.launch {
            // The string is parsed and resolved by the wallet model; the event carries the
            // resolved value as a string.
            val data = toyotaWalletModel.resolveUri(Uri.parse(uri))
            eventChannel.send(TimetableFilterArgs.OpenUri(data.toString()))
        }
    }

    /**
     * Replaces any open dialog; it can only be dismissed.
     */
    private fun showErrorDialog(e: ActionRequiredApiException) {
        mutableState.update { old ->
            old.copy(
                dialog = UserInfoNavigation.ErrorDialog(
                    onDismiss = { closeDialog() },
                    message = e.message
                )
            )
        }
    }

    private fun sendReloaded() {
        viewModelScope.launch {
            eventChannel.send(TimetableFilterArgs.Reloaded)
        }
    }

    /**
     * Reloaded is sent only if both sync and load succeed, because an exception skips the rest of
     * the try block. Unlike reloadPaymentInfo, an ActionRequiredApiException is logged and shown
     * as an error dialog instead of being rethrown. isLoading is cleared in finally on every path.
     */
    private fun refreshWallet() {
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            try {
                toyotaWalletModel.sync()
                loadPaymentInfo()
                sendReloaded()
            } catch (e: ActionRequiredApiException) {
                Logger.log(e)
                showErrorDialog(e)
            } catch (e: ApiException) {
                Logger.log(e)
            } finally {
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    private suspend fun loadPaymentInfo() {
        // A null result becomes an ApiException, so callers handle it through their catch blocks.
        // State is updated only on success, so a failed load keeps the previous paymentInfo.
        val paymentInfo = paymentRepository.fetchPaymentInfo(args.id)
            ?: throw ApiException("paymentInfo is null")
        mutableState.update { old -> old.copy(paymentInfo = paymentInfo) }
    }

    private fun closeDialog() {
        mutableState.update { it.copy(dialog = UserInfoNavigation.None) }
    }

    /**
     * Each event is sent in its own coroutine, so the caller never suspends.
     */
    private fun sendCardInfo(info: CreditCardPaymentInfo?) {
        viewModelScope.launch { eventChannel.send(TimetableFilterArgs.SubmitCard(info)) }
    }

    private fun callNumber() {
        viewModelScope.launch {
            val paymentInfo = mutableState.value.paymentInfo ?: return@launch
            val detail = paymentInfo.detail ?: return@launch
            eventChannel.send(TimetableFilterArgs.CallNumber(detail.phone))
        }
    }

    private fun sendClose() {
        viewModelScope.launch { eventChannel.send(TimetableFilterArgs.Close) }
    }

    private fun sendRefresh() {
        viewModelScope.launch { eventChannel.send(TimetableFilterArgs.Refresh) }
    }

    /**
     * Sends the card at once, with no confirmation dialog, unlike ConfirmCard.
     */
    private fun submitCard(creditCard: CreditCardPaymentInfo) {
        sendCardInfo(creditCard)
    }

}

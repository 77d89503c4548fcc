/*
 * Holds the UI state of a 3-D Secure web view screen in ticket payment as one TicketArgs state
 * flow that the screen observes for dialog, message and loading changes. showConfirmDialog places
 * a Confirm message whose confirm callback runs cancelPaymentRequest and whose dismiss callback
 * runs onAuthStopCancel. resetState and clearMessage change the message with compare-and-set
 * loops, while the other updates run as coroutines in viewModelScope.
 */
package zallato.`fun`.myroute.feature.ticket.threeDSecure

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.TicketRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.ApiResult
import app.resources.ResourceProvider
import ticketmodule.TicketModuleConfig
import ticketmodule.TicketStringKeys

internal class Ticket3dsWebViewFragmentViewModel(
    private val resourceProvider: ResourceProvider,
    private val ticketModuleConfig: TicketModuleConfig,

    private val ticketRepository: TicketRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Parsed from the saved state; cancelPaymentRequest reads its transactionId.
     */
    internal val args = ThreeDsArgs.fromSavedStateHandle(savedStateHandle)
    private val _uiState = MutableStateFlow(TicketArgs())
    val uiState: StateFlow<TicketArgs> = _uiState.asStateFlow()
    val baseUrl: String
        get() = ticketModuleConfig.baseUrl


    val title: String
        get() {
            return resourceProvider.formatString(TicketStringKeys.threeDsTitle)
        }

    fun onAuthError() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                dialog = DialogType.ErrorDialog
            )
        }

    }

    /**
     * Retries until compareAndSet succeeds, so a write landing between the read and the set is not
     * overwritten; only the message changes.
     */
    fun resetState() {
        while (true) {
            val value = _uiState.value
            if (_uiState.compareAndSet(
                    value,
                    value.copy(message = DialogMessage.None)
                )
            ) break
        }
    }

    fun showConfirmDialog() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                message = DialogMessage.Confirm(
                    confirmCallback = ::cancelPaymentRequest,
                    dismissCallback = ::onAuthStopCancel
                )
            )
        }
    }

    /**
     * Same retry loop as resetState, but stores Cleared instead of None.
     */
    fun clearMessage() {
        while (true) {
            val value = _uiState.value
            if (_uiState.compareAndSet(
                    value,
                    value.copy(message = DialogMessage.Cleared)
                )
            ) break
        }
    }

    /**
     * Dismiss path of the Confirm message: marks the dialog closed and drops the message.
     */
    private fun onAuthStopCancel() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                dialog = DialogType.ClosedDialog, message = DialogMessage.None
            )
        }
    }

    private fun closeDialog() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                message = DialogMessage.None
            )
        }

    }

    /**
     * Confirm path: shows loading and hides the message while the repository call runs.
     */
    private fun cancelPaymentRequest() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(
                loading = true, message = DialogMessage.None
            )
            val response = ticketRepository.checkPaymentResult(args.transactionId)
            // If data is ApiResult.Failure with message m, this yields Error(m, closeDialog) with
            // ErrorDialog; any other data, including null, yields None with ConfirmDialog.
            val (msg, dialog) = response.data?.takeIf { it is ApiResult.Failure }
                ?.let { DialogMessage.Error((it as ApiResult.Failure).message, ::closeDialog) to DialogType.ErrorDialog }
                ?: (DialogMessage.None to DialogType.ConfirmDialog)
            // Loading is turned off in both outcomes.
            _uiState.value = _uiState.value.copy(loading = false, dialog = dialog, message = msg)
        }
    }
}

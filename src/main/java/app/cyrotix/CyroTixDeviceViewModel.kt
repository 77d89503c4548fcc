/*
 * Holds the ticket device-transfer screen's state in one MutableStateFlow and exposes it read-only
 * as state. The state carries the screen's click handlers, so the screen reaches start, cancel and
 * back only through it. Start, cancel and init each launch a CyroTixDeviceCoroutine with a
 * different number. The screen clears one-shot actions with resetState and closes dialogs with
 * closeDialog.
 */
package app.cyrotix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.AnalyticsTracker
import app.resources.ResourceProvider
import app.ticket8.CyroTixRepository
import app.cyrotix.usecase.CancelCyroTixDeviceUseCase
import app.cyrotix.usecase.StartCyroTixDeviceUseCase
import app.ticket3.ErrorCode
import app.ticket3.ProcessingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CyroTixDeviceViewModel(
    internal val resourceProvider: ResourceProvider,
    internal val cyroTixDeviceRepository: CyroTixRepository,
    internal val startCyroTixDeviceUseCase: StartCyroTixDeviceUseCase,
    internal val cancelCyroTixDeviceUseCase: CancelCyroTixDeviceUseCase,
) : ViewModel() {
    /**
     * isProcessing starts true, so start and cancel taps are ignored until it is set to false; the
     * handlers are bound method references to this instance's private functions.
     */
    internal val mutableState = MutableStateFlow(
        CyroTixDeviceUiState(
            isInitialized = false,
            isProcessing = true,
            status = ProcessingState.START,
            changeDeviceTicketList = emptyList(),
            changeDeviceCPUsagesList = emptyList(),
            changeDeviceCPPurchasedList = emptyList(),
            errorType = ErrorCode.NO_ERROR,
            errorMessage = "",
            usingTicketList = emptyList(),
            onClickStart = ::startCyroTix,
            onClickCancel = ::cancelCyroTix,
            onClickBack = ::back,
            action = NoEvent,
            dialog = DismissedDialog,
        )
    )
    val state = mutableState.asStateFlow()

    init {
        // The tickets that a transfer moves, and where it stands.
        viewModelScope.launch {
            // Launched in viewModelScope, so it is cancelled when the view model is cleared.
            CyroTixDeviceCoroutine(this@CyroTixDeviceViewModel, 0).invoke()
        }
    }

    // Puts the pending event back to its initial value, once the screen has handled it.
    fun resetState() {
        mutableState.update { current ->
            current.copy(
                action = NoEvent
            )
        }
    }

    // A tap while a call runs starts nothing and logs nothing; the same holds for the cancel.
    private fun startCyroTix() {
        if (mutableState.value.isProcessing) return
        AnalyticsTracker.logEvent("tap_ticket_transfer_send_start", emptyMap<String, Any>())
        viewModelScope.launch { CyroTixDeviceCoroutine(this@CyroTixDeviceViewModel, 2).invoke() }
    }

    private fun cancelCyroTix() {
        if (mutableState.value.isProcessing) return
        AnalyticsTracker.logEvent("tap_ticket_transfer_send_cancel", emptyMap<String, Any>())
        viewModelScope.launch { CyroTixDeviceCoroutine(this@CyroTixDeviceViewModel, 1).invoke() }
    }

    // The error dialog's OK and dismiss.
    fun closeDialog() {
        mutableState.update { it.copy(dialog = DismissedDialog) }
    }

    private fun back() {
        // BackAction stays in the state until resetState replaces it with NoEvent; because a
        // StateFlow hands its current value to each new collector, the screen must call resetState
        // after handling it or a later collection sees it again.
        mutableState.update { it.copy(action = BackAction) }
    }
}

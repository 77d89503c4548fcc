package app.ixsavan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.ticket8.CyroTixRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view model of the screen that receives tickets moved from another device. It loads the
 * tickets when created; a receive tap is ignored while a call is in flight.
 */
class TicketReceiveViewModel(
    val repository: CyroTixRepository,
    val resourceProvider: ResourceProvider,
) : ViewModel() {

    val state = MutableStateFlow(
        TicketReceiveUiState(
            isProcessing = true,
            changeDeviceTicketList = emptyList(),
            usingTicketList = emptyList(),
            changeDeviceCPUsagesList = emptyList(),
            changeDeviceCPPurchasedList = emptyList(),
            onClickReceive = ::onClickReceive,
            onClickBack = ::back,
            action = TicketReceiveEvent.None,
            dialog = ProcessingDialog,
        )
    )
    val uiState = state.asStateFlow()

    init {
        viewModelScope.launch(block = ReceiveTicketLambda(this, null, 0))
    }

    fun onClickReceive() {
        if (!state.value.isProcessing) {
            viewModelScope.launch(block = ReceiveTicketLambda(this, null, 1))
        }
    }

    fun back() {
        state.update { it.copy(action = TicketReceiveEvent.Back) }
    }

    fun closeDialog() {
        state.update { it.copy(dialog = ProcessingDialog) }
    }

    /** Called once the screen has handled the event, so a re-collected state does not repeat it. */
    fun resetState() {
        state.update { it.copy(action = TicketReceiveEvent.None) }
    }
}

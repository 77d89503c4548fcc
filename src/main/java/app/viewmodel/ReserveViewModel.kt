package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.messaging.MultiTypeHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.history.DocomoReserveHistoryDetailArgs

class ReserveViewModel(
    savedStateHandle: SavedStateHandle,
    private val docomoBSBicycleRepository: MultiTypeHolder
) : DebouncedClickView() {
    private val reserveRequest: DocomoReserveHistoryDetailArgs =
        DocomoReserveHistoryDetailArgs.fromSavedStateHandle(
            savedStateHandle
        )

    /**
     * Stays null until the repository flow emits for the first time, so observers must treat null
     * as "nothing loaded yet".
     */
    private val _uiState = MutableStateFlow<DocomoUiState?>(null)
    val uiState: StateFlow<DocomoUiState?> = _uiState.asStateFlow()

    init {
        // Collects for as long as viewModelScope lives, and each emission replaces the whole
        // state. The reserveId is read once from the saved state, so this ViewModel only ever
        // follows that one reservation.
        viewModelScope.launch {
            docomoBSBicycleRepository.getReserveDetail(reserveRequest.reserveId)
                .collect { _uiState.emit(it) }
        }
    }

    /** Loads the reservation again (on each return to the screen); a failed load keeps the one shown. */
    suspend fun updateState() {
        docomoBSBicycleRepository.getReserveDetail(reserveRequest.reserveId).collect { state ->
            if (state != null) _uiState.emit(state)
        }
    }

    /**
     * Cancels the reservation, whose fee is refunded, then loads it again and calls onCancelled; a refused cancel is
     * kept in the state.
     */
    fun setRefundState(onCancelled: () -> Unit = {}) {
        viewModelScope.launch {
            if (docomoBSBicycleRepository.cancelReservation()) {
                updateState()
                onCancelled()
            } else {
                _uiState.update { it?.copy(isCancelRefused = true) }
            }
        }
    }
}

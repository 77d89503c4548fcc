package reserve.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.messaging.MultiTypeHolder
import app.reserve.DocomoBSReserveTicketFragmentArgs
import app.settlement.ReserveStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.lifecycle.ext.l0_2

class ReserveViewModel(
    savedStateHandle: SavedStateHandle,
    private val docomoBSBicycleRepository: MultiTypeHolder,
) : DebouncedClickView() {
    /**
     * Arguments come from the saved state, so they survive process recreation.
     */
    private val args = DocomoBSReserveTicketFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Null means no error; errorFlow exposes the same value read-only.
     */
    val errorState = MutableStateFlow<ErrorType?>(null)
    val errorFlow: StateFlow<ErrorType?> = errorState.asStateFlow()

    val eventChannel = l0_2(0)
    val events = eventChannel

    val statusState = MutableStateFlow(ReserveStatus.RESERVE)

    /**
     * Stays at the initial false until first collected, even though status starts as RESERVE.
     */
    val canReserve = combine(statusState) {
        statusState.value == ReserveStatus.RESERVE
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    val canUse = combine(statusState) {
        statusState.value == ReserveStatus.USING
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * True for every status except RESERVE and USING, so at most one of the three flags holds.
     */
    val canCancel = combine(statusState) {
        statusState.value != ReserveStatus.RESERVE && statusState.value != ReserveStatus.USING
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Cancel-only states disable the buttons; also false until collected.
     */
    val buttonsEnabled = combineTransform(canReserve, canUse) { canReserve, canUse ->
        emit(canReserve || canUse)
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    init {
        viewModelScope.launch {
        }
    }
}

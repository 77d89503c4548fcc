package reserve.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.reserve.ReserveCommonDetailFragmentArgs
import app.support2.ComponentDelegate
import app.ticket8.TicketRepository
import com.google.firebase.perf.metrics.h_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.PerfLogger

class MobilityViewModel(
    savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val facilityHistoryRepository: ComponentDelegate,
) : DebouncedClickView() {
    /**
     * Arguments come from the saved state, so they survive process recreation.
     */
    private val args = ReserveCommonDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Null means no error; starts empty until something fails.
     */
    val errorState = MutableStateFlow<ErrorType?>(null)

    init {
        // debug log of the received arguments
        val logger = PerfLogger.instance
        args.toString()
        logger.javaClass
        h_2.D()
        viewModelScope.launch {
        }
    }
}

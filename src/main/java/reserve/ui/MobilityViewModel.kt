package reserve.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.reserve.ReserveCommonDetailFragmentArgs
import app.support2.ComponentDelegate
import app.ticket8.TicketRepository
import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.data.entity.common.Mobility
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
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

    /** The mobility that the detail shows, once loadDetail has it; null while there is none. */
    val mobility = MutableStateFlow<Mobility?>(null)

    private val guideRequests = MutableSharedFlow<Mobility>(extraBufferCapacity = 1)

    /** The mobilities whose guide page the footer asked for (nextDetail). */
    val nextDetailRequests: SharedFlow<Mobility> = guideRequests

    /** Shows the mobility that the detail was opened with; without one the detail stays empty. */
    fun loadDetail(mobility: Mobility?) {
        this.mobility.value = mobility
    }

    /** The footer's tap: the shown mobility's guide page, where it has one. */
    fun nextDetail() {
        val shown = mobility.value ?: return
        if (shown.mobilityGuideUrl.isNotEmpty()) guideRequests.tryEmit(shown)
    }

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

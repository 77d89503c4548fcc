/*
 * Runs once when the view model is created. It reads the navigation args from saved state and
 * publishes the passed mobility through a state flow. When that mobility is present, it also
 * records it in the ticket repository and the facility history. All of this happens in one
 * viewModelScope coroutine started from init, so nothing has to call in afterwards.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket.reserve

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.repository.FacilityHistoryRepository
import zallato.`fun`.myroute.data.repository.TicketRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveCommonDetailArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import log.Logger

/**
 * 예약상세 공통화면
 */
class ReserveCommonDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val facilityHistoryRepository: FacilityHistoryRepository,
) : BaseViewModel() {

    private val args = ReserveCommonDetailArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Starts as null, so collectors see null until the init coroutine emits the args value, and
     * keep seeing null when the args carry no mobility.
     */
    val mobilityFlow = MutableStateFlow<Mobility?>(null)

    init {
        Logger.i("#init called : args=${args}")

        viewModelScope.launch {
            mobilityFlow.emit(args.mobility)

            // A null mobility skips both repository calls, and the flow stays null.
            args.mobility?.let { mobility ->
                ticketRepository.updateMobility(mobility)
                // Runs in the same coroutine after updateMobility, so the history entry follows
                // the ticket update for the same mobility.
                facilityHistoryRepository.saveHistory(
                    mobility.areaCode,
                    mobility.trsType,
                    mobility.bizCompanyCd,
                    mobility.subCategoryCode
                )
            }
        }
    }
}

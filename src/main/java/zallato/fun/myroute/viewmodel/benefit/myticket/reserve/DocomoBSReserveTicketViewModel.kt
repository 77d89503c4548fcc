/*
 * Loads one bicycle reservation, identified by the navigation arguments, and exposes it together
 * with its reservation status. At creation it fetches that reservation and sets the status from
 * it. The reserving, using and idle flags are all derived from that single status. Unlocking sends
 * a scanned QR code text to the repository, publishes the result as LiveData and moves the status
 * to whatever the result reports. Each repository call turns the loading indicator on while it
 * runs.
 */
package zallato.`fun`.myroute.viewmodel.benefit.myticket.reserve

import base.BaseViewModel
import model.ReservationStatus
import model.BicycleReservation
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.repository.BicycleRepository
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.ReserveArgs2
import entity.UnlockResult
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DocomoBSReserveTicketViewModel(
    savedStateHandle: SavedStateHandle,
    private val docomoBSBicycleRepository: BicycleRepository
) : BaseViewModel() {

    /**
     * The reservation id read here is used by both the initial load and the unlock request.
     */
    private val args = ReserveArgs2.fromSavedStateHandle(savedStateHandle)

    private val _bicycleReservedData = MutableStateFlow<BicycleReservation?>(null)
    val bicycleReservedData: StateFlow<BicycleReservation?> = _bicycleReservedData.asStateFlow()

    private val _unlockDocomoBSBicycleResultData = MutableLiveData<UnlockResult?>()
    val unlockDocomoBSBicycleResultData: LiveData<UnlockResult?> = _unlockDocomoBSBicycleResultData

    /**
     * Starts as RESERVE, so the flags read as reserving until the first load replaces the status.
     */
    private val _status = MutableStateFlow(ReservationStatus.RESERVE)

    /**
     * The flags are shared eagerly, so the initial false is soon replaced by a value computed from
     * the current status, and each later status change recomputes them.
     */
    val isReserving: StateFlow<Boolean> = combine(_status) {
        _status.value == ReservationStatus.RESERVE
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val isUsing: StateFlow<Boolean> = combine(_status) {
        _status.value == ReservationStatus.USING
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * True for any status other than RESERVE and USING, for example RETURNED after a reservation
     * is not found.
     */
    val idle: StateFlow<Boolean> = combine(_status) {
        _status.value != ReservationStatus.RESERVE && _status.value != ReservationStatus.USING
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Emits true when either input is true.
     */
    val isReserveOrUnlocking: StateFlow<Boolean> = combineTransform(isReserving, isUsing) { reserve , unlock ->
        emit(reserve || unlock)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        loadReservedBicycle()
    }

    /** 予約情報の取得 */
    private fun loadReservedBicycle() {
        viewModelScope.launch {
            setLoading(true)

            // Only the first reservation is used; a null or empty result gives null.
            val data = docomoBSBicycleRepository.getReservations(
                reservedId = args.reservationId
            )?.firstOrNull()
            // A missing reservation becomes RETURNED, which turns idle on and the other flags off.
            _status.emit(data?.status ?: ReservationStatus.RETURNED)
            _bicycleReservedData.emit(data)

            Logger.debug("#getDocomoBSUsageInfos : _bicycleReservedData=$data")
            setLoading(false)
        }
    }

    /** ドコモシェアサイクルの解錠 */
    fun unlockBicycle(qrCodeText: String) {
        Logger.info("#unlockDocomoBSBicycle args : qrCodeText=$qrCodeText")

        // Read before launching, so the type comes from whatever reservation is loaded at call
        // time, or an empty string if none is.
        val bikeCSAType = _bicycleReservedData.value?.bikeCSAType ?: ""
        viewModelScope.launch {
            setLoading(true)
            val data = docomoBSBicycleRepository.unlock(
                docomoBSType = bikeCSAType,
                qrCodeText = qrCodeText,
                reservationId = args.reservationId
            )
            // The result is published even when null, but the status changes only if a result
            // status is present; otherwise it keeps its previous value.
            _unlockDocomoBSBicycleResultData.value = data
            data?.resultStatus?.let {
                _status.value = ReservationStatus.from(it)
            }
            setLoading(false)
        }
    }
}

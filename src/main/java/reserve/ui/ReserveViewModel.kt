/*
 * Holds the screen state for one reservation, identified by the reserveId in the navigation
 * arguments. refresh loads the usage infos and keeps the entry that matches in reservation. The
 * port, bike number, passcode and title texts come from that entry, and statusState comes from its
 * status. The status in turn drives canReserve, canUse, canCancel and buttonsEnabled.
 * onQrCodeScanned asks the repository to unlock the bike, then sends an Unlocked event and
 * refreshes. The click handlers send navigation events through eventChannel, and failures land in
 * errorState as ReserveError.
 */
package reserve.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.messaging.MultiTypeHolder
import app.reserve.DocomoBSReserveTicketFragmentArgs
import app.settlement.ReserveStatus
import com.journeyapps.barcodescanner.ScanIntentResult
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.lifecycle.ext.l0_2
import os.UsageInfo

class ReserveViewModel(
    savedStateHandle: SavedStateHandle,
    private val docomoBSBicycleRepository: MultiTypeHolder,
) : DebouncedClickView() {
    /**
     * Supplies reserveId, which refresh, the unlock call and the reservation detail event all use.
     */
    private val args = DocomoBSReserveTicketFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val errorState = MutableStateFlow<ErrorType?>(null)
    /**
     * Read-only view of errorState for the screen; writes go through errorState.
     */
    val errorFlow: StateFlow<ErrorType?> = errorState.asStateFlow()

    val eventChannel = l0_2(0)
    val events = eventChannel

    /**
     * Starts as RESERVE, so the screen counts as reservable before the first refresh; a loaded
     * info with a null status leaves it unchanged.
     */
    val statusState = MutableStateFlow(ReserveStatus.RESERVE)

    /**
     * Started lazily with false, so its value reads false until something collects it, even while
     * the status is RESERVE.
     */
    val canReserve = combine(statusState) {
        statusState.value == ReserveStatus.RESERVE
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    val canUse = combine(statusState) {
        statusState.value == ReserveStatus.USING
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * True for every status other than RESERVE and USING, so once all three are collected exactly
     * one of the flags holds.
     */
    val canCancel = combine(statusState) {
        statusState.value != ReserveStatus.RESERVE && statusState.value != ReserveStatus.USING
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * False exactly where canCancel is true; with status USING, canUse is true, so the buttons
     * stay enabled.
     */
    val buttonsEnabled = combineTransform(canReserve, canUse) { canReserve, canUse ->
        emit(canReserve || canUse)
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    init {
        viewModelScope.launch {
        }
    }

    /** The reservation of the ticket, as the bike share's usage infos give it; null until it has loaded. */
    private val reservation = MutableStateFlow<UsageInfo?>(null)

    /**
     * These must stay below reservation, because text reads it during construction and would find
     * it still null if it were declared later.
     */
    val reservePort: StateFlow<String> = text { it.startPortInfo?.name }
    val bicycleNumber: StateFlow<String> = text { it.bikeId }
    val passcode: StateFlow<String> = text { it.passcode }
    val ticketTitle: StateFlow<String> = text { it.statusExplain }

    private val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loading
    private val bizName = MutableLiveData<String>()
    val title: LiveData<String> = bizName

    /**
     * A null info or a null field gives an empty string; eager sharing means the values are ready
     * before the screen collects them.
     */
    private fun text(field: (UsageInfo) -> String?): StateFlow<String> =
        reservation.map { it?.let(field).orEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** Loads the reservation of the ticket's reserveId again; one the usage infos no longer hold is the error shown. */
    suspend fun refresh() {
        // This is a LiveData setValue, so refresh must run on the main thread.
        loading.value = true
        val infos = docomoBSBicycleRepository.getUsageInfos("", "", args.reserveId) as List<UsageInfo>?
        val info = infos?.firstOrNull { it.reserveId == args.reserveId }
        // A null list and a list with no entry for this reserveId both end here, and the previous
        // reservation and status stay shown.
        if (info == null) {
            errorState.value = ReserveError(args.reserveId)
        } else {
            reservation.value = info
            info.status?.let { statusState.value = it }
            bizName.value = info.bikeBizName.orEmpty()
        }
        loading.value = false
    }

    /** A scanned bike's QR code unlocks the reserved bike; a cancelled scan sends nothing. */
    fun onQrCodeScanned(result: Any?) {
        // A null result, or a scan without contents, returns before loading starts.
        val qrCodeText = (result as ScanIntentResult?)?.contents ?: return
        // Read at scan time, so it is empty if the reservation hasn't loaded yet.
        val bikeCSAType = reservation.value?.bikeCSAType.orEmpty()
        viewModelScope.launch {
            loading.value = true
            val response = docomoBSBicycleRepository.unlockBicycle(bikeCSAType, qrCodeText, args.reserveId)
            // Cleared before refresh, which sets it again while it reloads.
            loading.value = false
            if (response == null) {
                errorState.value = ReserveError("unlock $qrCodeText")
            } else {
                eventChannel.k(ReserveNavigationEvent.Unlocked(response.procMsg))
                // Reloads so that the status and texts reflect the unlocked bike.
                refresh()
            }
        }
    }

    /**
     * Sent whether or not the reservation has loaded, since it needs only the argument.
     */
    fun onReservationDetailClick() = eventChannel.k(ReserveNavigationEvent.ReservationDetail(args.reserveId))

    fun onServiceDetailClick() {
        // Does nothing until a reservation has loaded; a missing guide URL is sent as an empty
        // string.
        reservation.value?.let { eventChannel.k(ReserveNavigationEvent.ServiceDetail(it.cycleServiceInfo?.mobilityGuideUrl.orEmpty(), it.bikeBizName)) }
    }

    fun onReservePortClick() {
        // Sent only when the loaded info has a start port.
        reservation.value?.startPortInfo?.let { eventChannel.k(ReserveNavigationEvent.ReservePort(it)) }
    }

    /** A reservation that can't be loaded or a bike that can't be unlocked. */
    data class ReserveError(override val message: String) : ErrorType
}

/*
 * Holds the state of a ticket-in-use screen. The navigation arguments in SavedStateHandle either
 * carry a ready UsingTicketDetail or decide the ticket keys. navigateToUsing and refresh fetch a
 * detail with those keys through TicketRepository and hand it to applyTicketDetail, which formats
 * any time restriction into uiState and then publishes the detail in ticketDetailFlow.
 * keyListState, usageState and eventState are built from uiState's expire flag and that detail.
 * useTicket asks the service bridge for the ticket's code and sets the QR or offline area, while
 * failures appear as a NetworkErrorDialog in uiState that clears itself.
 */
package ticket.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.auth.ProductionFlavorConfig
import app.resources.ResourceProvider
import app.ticket6.ServiceBridge
import app.ticket8.TicketRepository
import ticket.AvailableNumber
import ticket.ExpireDate
import app.ticket.state.DialogNone
import app.ticket.state.NetworkErrorDialog
import app.ticket.state.ShowOffline
import app.ticket.state.ShowQr
import app.ticket.state.TimeRestrictedInfo
import app.ticket.state.TimerDisplayType
import app.ticket.state.UsingTicketUiState
import app.ticket.timestate.AfterTimeState
import app.ticket.timestate.AvailableTimeState
import app.ticket.timestate.BeforeTimeState
import app.ticket.timestate.RestrictedTimeState
import app.ticket.timestate.TimeState
import app.ticket.data2.QrCodes
import app.ticket.ui.UsingTicketFragmentArgs
import app.ui7.TokyoTime
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo
import zallato.`fun`.myroute.data.entity.benefit.UsingTicketDetail
import ticketdata.UpdateFavoriteContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.nio.charset.Charset
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import app.prefs.AppPrefs

public class MyTicketDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val ticketRepository: TicketRepository,
    private val qrCodeInUseTicketUseCase: ServiceBridge,
    config: ProductionFlavorConfig,
    resourceProvider: ResourceProvider,
) : DebouncedClickView() {

    /**
     * Read once at construction; ticketKeys, imageUrl and qrFlg are all derived from it during
     * initialisation.
     */
    internal val screenArgs = UsingTicketFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Holds the latest launch of updateTimeRange; applyTicketDetail cancels the previous one
     * before starting another, so this field tracks at most one running job.
     */
    private var qrJob: Job? = null
    internal val uiState = MutableStateFlow(UsingTicketUiState())

    internal val timeRangeState = uiState.asStateFlow()
    /**
     * Started eagerly, so it keeps the current expireEnabled even while nothing collects it,
     * beginning at false.
     */
    internal val expireTimeState = uiState.map { it.expireEnabled }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val networkErrorFlow = MutableStateFlow(false)
    val networkErrorState: StateFlow<Boolean> = networkErrorFlow.asStateFlow()

    private val loadingFlow = MutableStateFlow(false)
    val loadingState = loadingFlow.asStateFlow()

    private val qrFlagFlow = MutableStateFlow<Boolean?>(null)
    val qrFlagState: StateFlow<Boolean?> = qrFlagFlow.asStateFlow()

    private val ticketDetailFlow = MutableStateFlow<UsingTicketDetail?>(null)
    val ticketDetailState: StateFlow<UsingTicketDetail?> = ticketDetailFlow.asStateFlow()

    val title: String = resourceProvider.getString(R.string.ma_payment_history)

    /**
     * termsOfUse wins over the other arguments and yields null, so no fetch happens until the terms' sheet hands over
     * the keys it started. A catalogInfo without keys still fetches with an empty list.
     */
    internal var ticketKeys: List<MyTicketInfoTicketKey>? = when {
        screenArgs.termsOfUse != null -> null
        screenArgs.catalogInfo != null -> screenArgs.catalogInfo.ticketKey.orEmpty()
        screenArgs.myTicketInfo != null -> screenArgs.myTicketInfo.ticketKey
        else -> null
    }

    /**
     * Passed as the dismiss callback of NetworkErrorDialog, so closing the dialog resets it to
     * DialogNone.
     */
    private fun clearNetworkError() { uiState.update { it.copy(dialog = DialogNone) } }

    private fun showNetworkError() {
        uiState.update { it.copy(dialog = NetworkErrorDialog(::clearNetworkError)) }
    }

    /**
     * The detail is applied first and the dialog set afterwards, so the error shows over whatever
     * applyTicketDetail put in uiState; with null the detail flow becomes null.
     */
    private suspend fun applyTicketDetailWithNetworkError(ticketDetail: UsingTicketDetail?) {
        applyTicketDetail(ticketDetail)
        uiState.update { it.copy(dialog = NetworkErrorDialog(::clearNetworkError)) }
    }

    /**
     * Until a collector starts it, the value is a single placeholder entry AvailableNumber(0, "-",
     * null); once combined, a null detail or null list yields an empty list.
     */
    val keyListState: StateFlow<Pair<Boolean, List<AvailableNumber>>> =
        expireTimeState.combine(ticketDetailFlow) { expire, detail -> expire to (detail?.availableNumberList.orEmpty()) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false to listOf(AvailableNumber(0, "-", null)))

    /** Whether the ticket is out of its validity, with the tickets it produces (none until a detail is loaded). */
    val usageState: StateFlow<Pair<Boolean, List<ReplaceInfo>?>> =
        expireTimeState.combine(ticketDetailFlow) { expire, detail -> expire to detail?.produceTicketList }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false to null)

    /** The time restriction of the ticket shown, while it has one. */
    val eventState: StateFlow<Pair<TimeRestrictedInfo, Any?>?> =
        uiState.map { state -> state.timeRestrictedInfo?.let { it to null } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * A detail passed in the arguments is used as-is without a fetch; otherwise the keys are
     * fetched. When both are null nothing happens, as on the termsOfUse path until ticketKeys is
     * set.
     */
    fun navigateToUsing() {
        when {
            screenArgs.usingTicketDetail != null -> {
                val ticket = requireNotNull(screenArgs.usingTicketDetail)
                viewModelScope.launch { applyTicketDetail(ticket) }
            }
            ticketKeys != null -> {
                val keys = ticketKeys.orEmpty()
                viewModelScope.launch {
                    // Any result other than UpdateFavoriteContinuation, or one without a detail,
                    // is handled as a failure.
                    val ticketDetail = (ticketRepository.getUsingTicketDetail(keys, false) as? UpdateFavoriteContinuation)?.usingTicketDetail
                    if (ticketDetail != null) {
                        applyTicketDetail(ticketDetail)
                    } else {
                        applyTicketDetailWithNetworkError(null)
                    }
                }
            }
        }
    }

    /**
     * Uses the ticket under its own keys; its code (the first QR ticket's id) then shows in the QR area, or, without an
     * answer from the ticket server, the offline area, each with its reload.
     */
    fun useTicket(ticketCd: String, isActivated: Boolean, ownKeyList: List<MyTicketInfoTicketKey>) {
        viewModelScope.launch {
            val result = qrCodeInUseTicketUseCase.execute(ticketCd, isActivated, ownKeyList)
            val detail = (result as? UpdateFavoriteContinuation)?.usingTicketDetail
            // Can be null even when a detail came back; ShowQr then gets no bitmap.
            val qrTicketId = detail?.qrInfoList?.firstOrNull()?.abtTicketId
            // The reload repeats this call with the same arguments.
            val reload = ReloadAction { useTicket(ticketCd, isActivated, ownKeyList) }
            uiState.update {
                // The bitmap is built from the id at size 480; in the offline branch qrTicketId is
                // null as well, since it comes from the same missing detail.
                it.copy(qrAreaState = if (detail != null) ShowQr(qrTicketId?.let { id -> QrCodes.createQrBitmap(id, null, null, 480) }, qrTicketId, reload) else ShowOffline(qrTicketId, reload))
            }
        }
    }

    /** The ticket is out of its validity ([expired]) or not. */
    fun setExpired(expired: Boolean) {
        uiState.update { it.copy(expireEnabled = expired) }
    }

    /** A ticket opened from a catalog goes back to its catalog once used. */
    fun shouldReturnToCatalog() = screenArgs.catalogInfo != null

    /**
     * Loads the tickets' status and the ticket again; when the ticket server no longer gives the ticket in use,
     * [onTicketGone] runs.
     */
    fun refresh(onTicketGone: () -> Unit) {
        viewModelScope.launch {
            // The ticket status is reloaded before the detail, and its result is not used; with no
            // keys the work stops after that status reload.
            refreshTicketStatus()
            val keys = ticketKeys ?: return@launch
            when (val result = ticketRepository.getUsingTicketDetail(keys, false)) {
                is UpdateFavoriteContinuation -> applyTicketDetail(result.usingTicketDetail)
                else -> onTicketGone()
            }
        }
    }

    fun setRefreshing(isRefreshing: Boolean) {
        // The value is set from a launched coroutine, so it lands after this call returns.
        viewModelScope.launch { loadingFlow.value = isRefreshing }
    }

    /**
     * Returns true once the repository refresh completes; an exception from refresh propagates to
     * the caller.
     */
    private suspend fun refreshTicketStatus(): Boolean {
        ticketRepository.refresh()
        return true
    }

    /**
     * Recomputes only the TimeState and keeps the formatted range string. It does nothing unless a
     * detail is loaded, its expireDate is time-restricted and applyTicketDetail has already set
     * timeRestrictedInfo.
     */
    internal fun updateTimeRange() {
        val ticketDetail = ticketDetailFlow.value ?: return
        val expireDate = ticketDetail.expireDate?.takeIf(::isTimeRestricted) ?: return
        val timeRange = uiState.value.timeRestrictedInfo ?: return
        val now = TokyoTime.nowInTokyo()
        val state = determineTimeState(expireDate, now)
        uiState.update { it.copy(timeRestrictedInfo = TimeRestrictedInfo(timeRange.timeRange, state)) }
    }

    fun checkNetworkThen(onClick: () -> Unit) {
        // While AppPrefs reports offline, the action is dropped and only the error dialog appears.
        if (AppPrefs.isOffline()) {
            showNetworkError()
        } else {
            onClick()
        }
    }

    private suspend fun applyTicketDetail(ticketDetail: UsingTicketDetail?) {
        // Only an explicit false flag starts the time-range job; a null detail or a true flag skip
        // it.
        if (ticketDetail?.qrFlg == false) {
            qrJob?.cancel()
            qrJob = viewModelScope.launch { updateTimeRange() }
        }

        ticketDetail?.expireDate?.takeIf(::isTimeRestricted)?.let { expireDate ->
            val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
            // value[0] and value[1] must match yyyy/MM/dd HH:mm:ss, or parse throws.
            val start = LocalDateTime.parse(expireDate.value[0], formatter)
            val end = LocalDateTime.parse(expireDate.value[1], formatter)
            // The first display format is used for the start, and for the end when both fall on
            // the same day.
            val displayFormatter = DateTimeFormatter.ofPattern(expireDate.displayFormats[0])
            val startTimeStr = start.format(displayFormatter)
            // Example: a range from 22:00 ending at 01:30 the next day gives 24 + 1 = 25, shown as
            // "25:30". An end two days later would still get only 24 added.
            val endTimeStr = if (start.toLocalDate() != end.toLocalDate()) {
                // An end on the following day is shown as an hour past 24
                val nextDayHours = 24 + end.hour
                @Suppress("DEPRECATION")
                String.format("%d:%02d", nextDayHours, end.minute)
            } else {
                end.format(displayFormatter)
            }

            // dateFormat is used as a format string that receives the start text and then the end
            // text.
            val timeRangePattern = expireDate.dateFormat
            @Suppress("DEPRECATION")
            val timeRangeString = String.format(timeRangePattern, startTimeStr, endTimeStr)
            uiState.update {
                it.copy(
                    timeRestrictedInfo = TimeRestrictedInfo(
                        timeRangeString,
                        determineTimeState(expireDate, TokyoTime.nowInTokyo()),
                    ),
                )
            }
        }

        // The detail is published last, so collectors of ticketDetailState see timeRestrictedInfo
        // already updated.
        ticketDetailFlow.value = ticketDetail
    }

    /**
     * Reads value[0] as the usable start, value[1] as the usable end and value[2] as the
     * restricted end, comparing them with the Tokyo time with its zone dropped.
     */
    private fun determineTimeState(expireDate: ExpireDate, now: ZonedDateTime):
            TimeState {
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
        val availableRangeStart = LocalDateTime.parse(expireDate.value[0], formatter)
        val availableRangeEnd = LocalDateTime.parse(expireDate.value[1], formatter)
        val restrictedRangeEnd = LocalDateTime.parse(expireDate.value[2], formatter)
        val nowLocal = now.toLocalDateTime()

        return when {
            // Boundaries: exactly at the start, or exactly at the usable end, counts as available.
            // After the usable end up to and including the restricted end is restricted, and
            // anything later is after.
            nowLocal.isBefore(availableRangeStart) -> BeforeTimeState()
            !nowLocal.isAfter(availableRangeEnd) -> AvailableTimeState()
            nowLocal.isAfter(availableRangeEnd) &&
                    !nowLocal.isAfter(restrictedRangeEnd) -> RestrictedTimeState()

            else -> AfterTimeState()
        }
    }

    /**
     * The size check guarantees the three indexes determineTimeState reads, and the non-empty
     * check guarantees displayFormats[0].
     */
    fun isTimeRestricted(expireDate: ExpireDate) =
        expireDate.method == TimerDisplayType.TIME_RESTRICTED.value
            && expireDate.value.size == 3
            && expireDate.displayFormats.isNotEmpty()

    /**
     * The myTicketInfo image is preferred when it is non-null; otherwise the catalog's image is
     * taken, which may itself be null.
     */
    private val imageUrl: String? = when {
        screenArgs.myTicketInfo?.imageUrl != null -> screenArgs.myTicketInfo.imageUrl
        screenArgs.catalogInfo != null -> screenArgs.catalogInfo.imageUrl
        else -> null
    }

    /**
     * False when there is no catalogInfo or its flag is null.
     */
    val qrFlg = screenArgs.catalogInfo?.qrFlg ?: false

    companion object {
        val CHARSET: Charset = Charsets.UTF_8
    }
}

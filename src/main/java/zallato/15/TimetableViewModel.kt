/*
 * Drives a station timetable screen: it loads the station's detail once, splits its timetables
 * into weekday, Saturday and holiday lists, and turns the list for the chosen tab into filtered
 * departure rows with the next departure flagged. Screen state lives in one MutableStateFlow of
 * TimetableUiState, which also carries function references the UI calls back; most callbacks just
 * copy new values into that state. The header comes from combining repository flows with the
 * my-station flag and direction. Departures are recomputed whenever the tab index, any day list or
 * the repository's alarms flow emits. Adding and removing the my-station go through suspend
 * functions that re-run the my-station lookup afterwards.
 */
package zallato.`fun`.myroute.feature.mystation.viewmodel

import analytics.AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.AppConfig
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import zallato.`fun`.myroute.data.repository.MyStationRepository
import zallato.`fun`.myroute.feature.mystation.view.fragment.FilterUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import model.CongestionLevel
import model.ServiceEntry
import model.TimetableEntry
import prefs.MemoFlagStore
import transport.TransportType
import uistate.CongestionState
import uistate.ScreenAction
import uistate.TimetableUiState

class TimetableViewModel(
    private val myStationRepository: MyStationRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    companion object

    /**
     * Built only inside observeStationFlows from the latest station info, station name, my-station
     * flag and direction, then copied into headerState.
     */
    data class HeaderState(
        val isMyStation: Boolean = false,
        val nodeName: String = "",
        val linkName: String = "",
        val linkDestination: String = "",
        val linkColor: Int = -1,
        val isTrain: Boolean = true,
        val trsType: TransportType? = null,
        val iconFileName: String? = null
    )

    /**
     * observeTimetableChanges fills only operationId, departureTime, destination, isNearestTime
     * and congestionLevel, so every other field keeps its default there.
     */
    class TrainDeparture(
        val operationId: String = "",
        val departureTime: String = "",
        val speed: String = "",
        val trsName: String = "",
        val destination: String = "",
        val backgroundColor: String = "",
        val isNearestTime: Boolean = false,
        val topOfTheHour: Boolean = false,
        val platformName: String = "",
        val isDeparture: Boolean = false,
        val congestionLevel: CongestionLevel?
    ) {
        /**
         * Takes the text before the first colon and normalises it through Int, so "07:15" gives
         * "7" and a non-numeric time gives an empty string; scrollToHour compares against this
         * value.
         */
        val hour: String get() = departureTime.split(":").getOrNull(0)?.toIntOrNull()?.toString().orEmpty()
    }

    /**
     * The callbacks are bound method references, so the UI triggers every state change through
     * this object rather than through public methods.
     */
    private val uiState: MutableStateFlow<TimetableUiState> = MutableStateFlow(
        TimetableUiState(
            screenAction = ScreenAction.Idle,
            iconBaseUrl = AppConfig.current().environment.iconBaseUrl,
            onShowTrains = ::showTrainsLoading,
            onTrainsError = ::showTrainsError,
            onTicketSectionClick = ::showTicketSection,
            onNodeClick = ::showNodeDetail,
            onTabExpand = ::setTabExpanded,
            onBusStatusClick = ::trackBusStatusTap,
            onCongestionPredictionClick = ::showCongestionPrediction,
            onEmptyState = ::showEmptyState,
            onHourSelect = ::scrollToHour,
            onScrolled = ::clearSelectedIndex,
            onOperationInfoClick = ::showSelectionDetails,
            onTabSelect = ::selectTab,
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Station codes, ids, sequence, starting tab and direction all come from the saved navigation
     * arguments and never change afterwards.
     */
    private val args: FilterUiState = FilterUiState.from(savedStateHandle)

    /**
     * Starts as null and, being Lazily shared, only begins observing once something collects it;
     * the header combine is that collector.
     */
    var stationName: StateFlow<String?> = myStationRepository
        .observeStation(args.stationCd)
        .map { station -> station.nodeName }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
        private set
    val stationNameState = stationName

    private val stationFlow = myStationRepository
        .observeStationInfo(args.stationId)

    /**
     * The three day lists stay empty until loadStationTimetable emits them, so departures are
     * empty at first.
     */
    private val weekdayTimetables = MutableStateFlow<List<TimetableEntry>>(emptyList())
    private val saturdayTimetables = MutableStateFlow<List<TimetableEntry>>(emptyList())
    private val holidayTimetables = MutableStateFlow<List<TimetableEntry>>(emptyList())
    /**
     * Starts from the argument tab, is replaced by the stored my-station id when one is found, and
     * is the key removeFromMyStation deletes by.
     */
    private val tabIndexState = MutableStateFlow(args.currentTimetableTabIndex)
    val isMyStationState = MutableStateFlow(false)
    /**
     * Holds the argument direction, which loadStationTimetable may replace from the saved
     * my-station list when the argument is empty.
     */
    private val directionState = MutableStateFlow(args.direction)

    private fun resetState() {
        uiState.update { it.copy(congestionState = CongestionState.Hidden) }
    }

    /**
     * Keeps an entry only when its type matches a selected type and its destinationReverse matches
     * a selected destination. Example: types A(selected), B(unselected) and destination
     * X(selected) keep an A→X entry but drop B→X and A→Y. Empty type or destination lists drop
     * every entry.
     */
    private fun filterTimetables(
        timetables: List<TimetableEntry>,
        types: List<ServiceEntry>,
        destinations: List<ServiceEntry>,
    ): List<TimetableEntry> {
        val filteredTimetables = timetables.filter { table ->

            val matchedTypes = types.any {
                it.isSelected && it.id == table.type
            }

            if (matchedTypes) {
                destinations.any {
                    if (it.isSelected) {
                        it.id == table.destinationReverse
                    } else {
                        false
                    }
                }
            } else {
                false
            }
        }
        return filteredTimetables

    }

    /**
     * Each call launches its own coroutine, so loading, the my-station lookup and both observers
     * run concurrently within viewModelScope.
     */
    init {
        loadStationTimetable()
        loadMyStationInfo()
        observeStationFlows()
        observeTimetableChanges()
    }

    private fun showTrainsLoading() {
        uiState.update { it.copy(screenAction = ScreenAction.TrainsLoading) }
    }

    private fun showTrainsError() {
        uiState.update { it.copy(screenAction = ScreenAction.TrainsError) }
    }

    private fun showTicketSection(item: TicketSectionItem) {
        uiState.update { it.copy(screenAction = ScreenAction.TicketSection(item)) }
    }

    private fun showNodeDetail(nodeName: String, linkName: String, linkDestinationName: String) {
        uiState.update {
            it.copy(screenAction = ScreenAction.NodeDetail(nodeName, linkName, linkDestinationName))
        }
    }

    private fun loadMyStationInfo() {
        viewModelScope.launch {
            // No match means the station isn't saved; a match also supplies the id that becomes
            // the tab index.
            val myStation = myStationRepository.findMyStation(args.stationCd, args.stationId, args.stationSeq)
            if (myStation == null) {
                isMyStationState.emit(false)
                return@launch
            }
            isMyStationState.emit(true)
            tabIndexState.emit(myStation.myStationId)
        }
    }

    /**
     * Runs once from init, with isLoading cleared only at the end after all three day lists and
     * the tab index are published.
     */
    private fun loadStationTimetable(): Job = viewModelScope.launch {
        uiState.update { it.copy(isLoading = true) }
        // Only an empty direction argument triggers the lookup; a saved station without a
        // direction leaves directionState unchanged.
        if (args.direction.isEmpty()) {
            val myStationInfo = myStationRepository.getMyStationList()
            Logger.i("#getMyStationInfo $myStationInfo")
            val mystation = myStationInfo.find { it.stationId == args.stationId }
            val direction = mystation?.direction
            if (direction != null) {
                directionState.emit(direction)
            }
        }

        val response = myStationRepository.getStationDetail(
            stationCd = args.stationCd,
            stationId = args.stationId,
            stationSeq = args.stationSeq
        )

        uiState.update {
            it.copy(
                stationInformation = response.stationInformation.firstOrNull()
            )
        }
        val stationInfo = response.stationInfo

        // Station and direction records are written back to the repository only when detail is
        // present; station info also needs a trsType code.
        if (stationInfo != null) {
            val rType = stationInfo.trsType
            val directionName = rType?.code
            if (directionName != null) {
                myStationRepository.updateStationInfo(
                    stationInfo.nodeCd,
                    stationInfo.nodeId,
                    stationInfo.linkCd,
                    directionName,
                    stationInfo.linkName,
                )
            }
            myStationRepository.updateRouteDirection(stationInfo.directionCd, stationInfo.directionName)
        }

        // Each day's timetable groups are flattened into one list; missing station info or a
        // missing day gives an empty list.
        val upTimetable = stationInfo?.weekdayTimetables?.flatMap { it.timetables } ?: emptyList()
        val weekendTimetable = stationInfo?.saturdayTimetables?.flatMap { it.timetables } ?: emptyList()
        val holidayTimetable = stationInfo?.holidayTimetables?.flatMap { it.timetables } ?: emptyList()

        // True when at least one entry on any day carries congestion data; it becomes
        // hasCongestion.
        val haveAlarm = listOf(upTimetable, weekendTimetable, holidayTimetable).any { timetable ->
            timetable.any { it.congestion != null }
        }
        // Rebuilds the filter from all three days with every option selected, so the first
        // filtering keeps everything.
        updateTimetables(upTimetable, weekendTimetable, holidayTimetable)

        weekdayTimetables.emit(upTimetable)
        saturdayTimetables.emit(weekendTimetable)
        holidayTimetables.emit(holidayTimetable)

        val info = response.trainOperationInfo ?: TrainOperationInfo()
        // Overwrites tabIndex with the calendar default, or 0, which makes observeTimetableChanges
        // pick that day's list.
        val defaultTabIndex = stationInfo?.calendar?.defaultTabIndex ?: 0
        val hasRealtimeInfo = stationInfo?.hasRealtimeInfo ?: false
        val trsType = stationInfo?.trsType

        uiState.update {
            it.copy(
                isLoading = false,
                trainOperationInfo = info,
                tabIndex = defaultTabIndex,
                hasRealtimeInfo = hasRealtimeInfo,
                trsType = trsType,
                hasCongestion = haveAlarm
            )
        }
    }


    private fun observeStationFlows() {
        viewModelScope.launch {

            // combine waits until all four sources have emitted once; stationName emits null at
            // once, giving an empty nodeName until the real name arrives.
            val flow: Flow<HeaderState> = combine(
                stationFlow, stationName, isMyStationState, directionState
            ) { station, name, isMine, direction ->
                HeaderState(
                    isMyStation = isMine,
                    nodeName = name.orEmpty(),
                    linkName = station.linkName,
                    linkDestination = direction,
                    linkColor = station.linkColor,
                    isTrain = station.isTrain,
                    trsType = station.trsType,
                    iconFileName = station.iconFileName
                )
            }

            flow.collectLatest { header ->
                uiState.update { it.copy(headerState = header) }
            }
        }
    }

    private fun observeTimetableChanges() {
        viewModelScope.launch {

            // Only a real change of tabIndex passes distinctUntilChanged, so other uiState updates
            // don't recompute departures.
            val flow = combine(
                uiStateFlow.map { it.tabIndex }.distinctUntilChanged(),
                weekdayTimetables,
                saturdayTimetables,
                holidayTimetables,
                myStationRepository.observeAlarms(),
            ) { timetableUiState, _weekdayTimetables, _saturdayTimetables, _holidayTimetables, alarmTimes ->
                val timetables = when (timetableUiState) {
                    // Tab 0 is weekday, 1 is Saturday and any other value, including -1, is
                    // holiday.
                    0 -> _weekdayTimetables
                    1 -> _saturdayTimetables
                    else -> _holidayTimetables
                }
                // filterState is read as a snapshot here, so a filter change alone doesn't re-run
                // this block; the next emission of one of the five sources does.
                val filterState = uiStateFlow.value.filterState
                val filtered = filterTimetables(timetables, filterState.types, filterState.destinations)
                val now = LocalTime.now()
                // Picks the first filtered entry at or after the current time. With now 8:10 and
                // times "8:05", "8:10", "8:30", index 1 is flagged; if all are earlier or
                // unparseable the index is -1 and nothing is flagged.
                val nearestIndex = filtered.indexOfFirst { entry ->
                    parseDepartureTime(entry.departureTime)?.let { !it.isBefore(now) } ?: false
                }
                filtered.mapIndexed { index, entry ->
                    TrainDeparture(
                        operationId = entry.operationId,
                        departureTime = entry.departureTime,
                        destination = entry.destinationReverse,
                        isNearestTime = index == nearestIndex,
                        congestionLevel = entry.congestion
                    )
                }
            }

            flow.collectLatest { departures ->
                uiState.update { it.copy(departures = departures) }
            }
        }
    }

    /**
     * Text the "H:mm" pattern rejects yields null instead of throwing, so such entries are never
     * marked nearest.
     */
    private fun parseDepartureTime(time: String): LocalTime? =
        runCatching { LocalTime.parse(time, DateTimeFormatter.ofPattern("H:mm")) }.getOrNull()

    /**
     * Only ever marks a tab as expanded; nothing here sets a tab back to collapsed.
     */
    private fun setTabExpanded(tabIndex: Int) {
        uiState.update { state ->
            val updatedMap = buildMap {
                putAll(state.tabsExpanded)
                remove(tabIndex) // 기존 동일 tabIndex 제거
                put(tabIndex, true) // 새로 추가
            }

            state.copy(tabsExpanded = updatedMap)
        }
    }

    private fun trackBusStatusTap() {
        val currentState = uiStateFlow.value
        // Without a flagged nearest departure the tap does nothing, not even the analytics event.
        val item = currentState.departures.firstOrNull { it.isNearestTime } ?: return

        val formatter = DateTimeFormatter.ofPattern("H:mm")

        // The nearest entry already parsed with this pattern in observeTimetableChanges, which is
        // how it got flagged.
        val parsed = LocalTime.parse(item.departureTime, formatter)
        val now = OffsetDateTime.now()

        // Keeps today's date, offset, seconds and nanos from now: at 10:02:37 a "10:15" departure
        // becomes 10:15:37.
        val updatedTime = now.withHour(parsed.hour).withMinute(parsed.minute)

        uiState.update { state ->
            state.copy(screenAction = ScreenAction.BusStatus(item.operationId, args.stationCd, updatedTime))
        }
        AnalyticsLogger.logEvent(
            "tap_mystation_timetable_busstatus",
            mapOf(
                "line_name" to uiStateFlow.value.headerState.linkName,
                "direction" to uiStateFlow.value.headerState.linkDestination
            )
        )
    }

    private fun showCongestionPrediction() {
        uiState.update { state ->
            state.copy(congestionState = CongestionState.Visible(::resetState))
        }
        AnalyticsLogger.logEvent(
            "view_modal_mystation_timetable_congestion_prediction",
            emptyMap()
        )
    }

    private fun showEmptyState() {
        uiState.update { state ->
            state.copy(screenAction = ScreenAction.NoAlarm)
        }
    }

    private fun scrollToHour(selectedHour: String?) {
        uiState.update { state ->
            state.copy(selectedIndex = state.departures.indexOfFirst { it.hour == selectedHour })
        }
    }

    private fun clearSelectedIndex() {
        uiState.update { state ->
            state.copy(selectedIndex = -1)
        }
    }

    private fun showSelectionDetails() {
        uiState.update { state ->
            state.copy(screenAction = ScreenAction.OperationInfo(uiStateFlow.value.trainOperationInfo))
        }
    }

    private fun selectTab(tabIndex: Int) {
        // Setting tabIndex together with the action makes observeTimetableChanges rebuild
        // departures for the new day.
        uiState.update { it.copy(screenAction = ScreenAction.SelectTab(tabIndex), tabIndex = tabIndex) }
    }

    /**
     * Types and destinationReverse values are deduplicated across all three days and each starts
     * selected, replacing any earlier filter selection.
     */
    private fun updateTimetables(
        weekdayTimetables: List<TimetableEntry>,
        saturdayTimetables: List<TimetableEntry>,
        holidayTimetables: List<TimetableEntry>
    ) {
        viewModelScope.launch {
            val allTimetables = weekdayTimetables + saturdayTimetables + holidayTimetables
            uiState.update { state ->
                state.copy(
                    filterState = state.filterState.copy(
                        types = allTimetables.map { it.type }.distinct()
                            .map { ServiceEntry(id = it, isSelected = true) },
                        destinations = allTimetables.map { it.destinationReverse }.distinct()
                            .map { ServiceEntry(id = it, isSelected = true) }
                    )
                )
            }
        }
    }

    fun resetStateAgain() {
        uiState.update { ts ->
            ts.copy(
                screenAction = ScreenAction.Idle
            )
        }
    }

    fun enableNotifications() {
        MemoFlagStore.setEnabled(true)
    }

    suspend fun removeFromMyStation() {
        Logger.i("#removeFromMyStation called.")
        // Returns at once when the station isn't saved, before isLoading is touched.
        if (isMyStationState.value != true) {
            return
        }
        uiState.update { it.copy(isLoading = true) }
        val tabIndex = tabIndexState.value
        // Deletes by the id taken from findMyStation; tabIndexState must still hold it at this
        // point, which is why the reset to -1 comes after.
        myStationRepository.removeMyStation(tabIndex)
        // This relaunches the lookup without waiting, so isMyStationState may flip to false after
        // this function has returned.
        loadMyStationInfo()
        tabIndexState.emit(-1)
        uiState.update { it.copy(isLoading = false) }
    }

    suspend fun addToMyStation(): Boolean {
        Logger.i("#addToMyStation called.")
        val currentInfo = uiStateFlow.value.trsType

        // Needs trsType from loadStationTimetable; before that has finished this returns false
        // without any repository call.
        val nodeName = currentInfo?.code ?: return false
        uiState.update { it.copy(isLoading = true) }

        val previousSize = myStationRepository.addMyStation(
            nodeCd = args.stationCd,
            nodeId = args.stationId,
            stnorder = args.stationSeq,
            nodeName = nodeName
        )

        myStationRepository.getMyStationIndex()
        loadMyStationInfo()
        // A null result from addMyStation leaves the tab at -1 and makes the function return
        // false; the relaunched lookup may later replace the tab with the stored id.
        tabIndexState.emit(previousSize ?: -1)

        uiState.update { ts -> ts.copy(isLoading = false) }
        return previousSize != null
    }
}

/*
 * Drives a station timetable screen: it fetches the station's departures from MyStationRepository,
 * splits them into three day lists and lets the user store the station and later remove it. The UI
 * receives one TimetableUiState whose callbacks point at this view model's private handlers, and
 * most handlers only set an action or scroll index for the screen to act on. Each resume raises a
 * counter that re-runs the fetch. One long-lived collector turns each answer into the day lists
 * and the repository's filter flows. Storing the station sets refreshRequiredState, and the next
 * auto-scroll callback deletes the stored station again.
 */
package app.departures

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.MyStationRepository
import app.route.model.CrowdingLevel
import app.route.model.Timetable
import app.route.model.TimetableDetail
import app.route.model.TimetableFilter
import da0.PerfLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timetable.GoBack
import timetable.GoDayOfWeek
import timetable.GoNotificationSettings
import timetable.GoOperationInfo
import timetable.GoToFilter
import timetable.TimetableUiState
import timetable2.TimetableFragmentArgs

class MyStationTimetableViewModel(
    savedStateHandle: SavedStateHandle,
    internal val repository: MyStationRepository,
) : ViewModel() {
    /**
     * The callbacks are bound references to the private handlers below; navigation handlers write
     * an action into this state for the screen to carry out.
     */
    internal val uiState: MutableStateFlow<TimetableUiState> = MutableStateFlow(
        TimetableUiState(
            adUnitId = "ca-app-pub-0000000000000000/0000000000",
            goBackMyStationTimetable = ::goBackMyStationTimetable,
            onFilterClick = ::goToTimetableFilter,
            onOperationInfoClick = ::onOperationInfoClick,
            onClickStoreMyStation = ::onClickStoreMyStation,
            onAutoScrolled = ::onAutoScrolled,
            goNotificationSettings = ::goNotificationSettings,
            onTabSelected = ::onTabSelected,
            onTicketClick = ::goTicketDetail,
            onClickHourForFastScroll = ::onFastScroll,
            onClickCongestionLevel = ::onClickCongestionLevel,
            onBusLocationClick = ::onBusLocationClick,
            onFastScrolled = ::onFastScrolled,
        )
    )
    /**
     * Read-only view for the screen; writes go through uiState.update inside this class.
     */
    val uiStateFlow = uiState.asStateFlow()

    internal val timetableArgs = TimetableFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val resumeCount = MutableStateFlow(0)

    /**
     * Eager sharing fetches the station's timetable when the view model is created, and again each time the
     * screen resumes; the value stays null until the first answer arrives.
     */
    internal val timetable = resumeCount.map { repository.fetchBusLocation(timetableArgs.nodeId, timetableArgs.linkId, timetableArgs.direction) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )
    val timetableFlow = timetable

    /**
     * Null both before the first answer and when an answer has no info; unlike timetable it is a
     * plain Flow with no current value.
     */
    val linkFlow = timetable.map { it?.info }

    // The weekday, Saturday and holiday departures, in the order of the day tabs.
    internal val sectionsState = MutableStateFlow<List<Timetable>>(emptyList())
    /**
     * Saturday and holiday rows, filled from days[1] and days[2] by the collector in updateTabs;
     * both stay empty until the first answer arrives.
     */
    internal val stopsState = MutableStateFlow<List<Timetable>>(emptyList())
    internal val itemsState = MutableStateFlow<List<Timetable>>(emptyList())
    /**
     * Starts as the route number from the arguments; loadTimetable replaces it with the stored
     * station's number, or -1 when nothing was stored.
     */
    private val selectedTabState = MutableStateFlow(timetableArgs.routeNo)
    /**
     * True only after a store whose addMyStation returned a number; autoScroll acts only while it
     * is true and then clears it.
     */
    internal val refreshRequiredState = MutableStateFlow(false)
    internal val fieldNameState = MutableStateFlow(timetableArgs.fieldName)
    /**
     * Holds the collector started by updateTabs so that repeated calls don't start a second one.
     */
    private var tabsJob: Job? = null

    init {
        // The two launches are independent coroutines; updateTabs starts the timetable collector
        // between them without waiting for either.
        viewModelScope.launch { LoadDeparturesLambda(this@MyStationTimetableViewModel, 0)() }
        updateTabs()
        viewModelScope.launch { LoadDeparturesLambda(this@MyStationTimetableViewModel, 1)() }
    }

    /** The screen came back: its departures are fetched again, so the current departure follows the clock. */
    suspend fun onScreenResumed() {
        // A StateFlow drops a value equal to its current one, so the counter is raised rather than
        // re-emitted; e.g. 0 becomes 1 and map runs the fetch again.
        resumeCount.emit(resumeCount.value + 1)
    }

    private fun goBackMyStationTimetable() {
        uiState.update { it.copy(action = GoBack) }
    }

    private fun goToTimetableFilter(nodeName: Any?, linkName: Any?, linkDestination: Any?) {
        // Each argument is turned into text with toString, so a null name reaches the filter
        // screen as "null".
        uiState.update { it.copy(action = GoToFilter(nodeName.toString(), linkName.toString(), linkDestination.toString())) }
    }

    private fun onOperationInfoClick() {
        // trainOperationInfo is read from the same snapshot that receives the action, so both come
        // from one state.
        uiState.update { it.copy(action = GoOperationInfo(it.trainOperationInfo)) }
    }

    private fun onClickStoreMyStation() {
        // The result doubles as the refresh flag: true only when the repository returned a route
        // number for the new station.
        viewModelScope.launch { refreshRequiredState.value = loadTimetable() }
    }

    private fun onAutoScrolled(@Suppress("UNUSED_PARAMETER") index: Any?) {
        // The index is ignored; autoScroll decides from refreshRequiredState alone whether
        // anything is removed.
        viewModelScope.launch { autoScroll() }
    }

    private fun goNotificationSettings() {
        uiState.update { it.copy(action = GoNotificationSettings) }
    }

    private fun onTabSelected(index: Any?) {
        // index must be an Int or the cast throws ClassCastException; after the cast the same Int
        // is both the tab index and GoDayOfWeek's argument.
        uiState.update { it.copy(selectedTabIndex = index as Int, action = GoDayOfWeek(index)) }
    }

    private fun goTicketDetail(@Suppress("UNUSED_PARAMETER") item: Any?) {
        // No ticket section is filled on this version's timetable (sectionManageInfo stays null), so nothing is opened.
    }

    private fun onFastScroll(hour: Any?) {
        // Hours are matched as text, so an Int hour 7 becomes "7" and must equal getHour()
        // exactly; only visible entries count, and with no match indexOfFirst gives -1. Every list
        // item must be a DepartureEntry or the cast throws.
        val index = uiState.value.timetableList.indexOfFirst { (it as DepartureEntry).visible && it.getHour() == hour.toString() }
        uiState.update { it.copy(fastScrollTargetIndex = index) }
    }

    private fun onClickCongestionLevel() {
        // The congestion level's dialog (timetable.CongestionLevelDialog) waits on its dismiss action, in no file.
    }

    private fun onBusLocationClick() {
        // The bus location screen's action (ActionTimetableToBusLocation) is in no file.
    }

    private fun onFastScrolled() {
        // -1 is the same value onFastScroll stores when no hour matches, so it means no scroll is
        // pending.
        uiState.update { it.copy(fastScrollTargetIndex = -1) }
    }

    private suspend fun loadTimetable(): Boolean {
        PerfLogger.delegate.D()
        @Suppress("NAME_SHADOWING")
        val trsType = uiStateFlow.value.trsType?.code ?: timetableArgs.trsType.takeIf {
            it.isNotEmpty()
        } ?: return false
        uiState.update { state -> state.copy(processing = true) }
        // The arguments, not the loaded timetable, name the station; a null answer means nothing
        // was stored.
        val routeNo = repository.addMyStation(
            displayNo = timetableArgs.routeNo.toString(),
            operationId = timetableArgs.linkId,
            nodeId = timetableArgs.nodeId,
            direction = timetableArgs.direction,
        )
        repository.syncSavedStations()
        updateTabs()
        // -1 marks that there is no stored station for autoScroll to remove.
        selectedTabState.emit(routeNo ?: -1)
        uiState.update { state -> state.copy(processing = false) }
        return routeNo != null
    }

    /**
     * Launches the collector once; it runs until viewModelScope ends and later calls reuse it.
     */
    private fun updateTabs() {
        if (tabsJob?.isActive == true) return
        tabsJob = viewModelScope.launch {
            // Skips the null initial value.
            timetable.filterNotNull().collect { timetable ->
                val days = timetable.toDays()
                sectionsState.emit(days[0])
                stopsState.emit(days[1])
                itemsState.emit(days[2])
                // Every type and destination of the station starts selected, so the filter screen lists them all.
                val all = days.flatten()
                // stationsFlow gets one filter per distinct type and busLocationsFlow one per
                // distinct name, as judged by TimetableFilter's equality.
                repository.stationsFlow.emit(all.map { TimetableFilter(it.type, true) }.distinct())
                repository.busLocationsFlow.emit(all.map { TimetableFilter(it.name, true) }.distinct())
            }
        }
    }

    /** The weekday, Saturday and holiday departures of the answer, as the timetable's rows. */
    private fun TimetableDetail.toDays(): List<List<Timetable>> {
        // Missing text becomes "", a missing departure flag false, and a level that no
        // CrowdingLevel has (null included) gives null crowding; e.g. level 2 picks the first
        // CrowdingLevel whose level is 2.
        fun row(id: String?, time: String?, type: String?, trsName: String?, name: String?, color: String?, platform: String?, departure: Boolean?, level: Int?) =
            Timetable(id.orEmpty(), time.orEmpty(), type.orEmpty(), trsName.orEmpty(), name.orEmpty(), color.orEmpty(), platform.orEmpty(),
                departure ?: false, CrowdingLevel.values().firstOrNull { it.level == level })
        // Always exactly three lists, for weekday, Saturday and holiday, so days[0..2] in
        // updateTabs stay in range; a null operations list or null entry only yields fewer rows.
        return listOf(
            info?.operations.orEmpty().flatMap { it?.timetables.orEmpty().filterNotNull() }
                .map { row(it.operationId, it.time, it.type, it.trsName, it.name, it.color, it.platformName, it.isDeparture, it.congestionLevel) },
            info?.operationsSaturday.orEmpty().flatMap { it?.timetables.orEmpty().filterNotNull() }
                .map { row(it.operationId, it.time, it.type, it.trsName, it.name, it.color, it.platformName, it.isDeparture, it.congestionLevel) },
            info?.operationsHoliday.orEmpty().flatMap { it?.timetables.orEmpty().filterNotNull() }
                .map { row(it.operationId, it.time, it.type, it.trsName, it.name, it.color, it.platformName, it.isDeparture, it.congestionLevel) },
        )
    }

    private suspend fun autoScroll() {
        PerfLogger.delegate.D()
        // Returns at once unless a store has set the flag, so only the first auto-scroll after a
        // store removes anything.
        if (refreshRequiredState.value != true) return
        uiState.update { state -> state.copy(processing = true) }
        val routeNo = selectedTabState.value
        // Removes the station under the number loadTimetable put in selectedTabState.
        repository.deleteMyStation(routeNo)
        // Cleared before the tabs and selection are reset, so later scroll callbacks stop at the
        // check above.
        refreshRequiredState.value = false
        updateTabs()
        selectedTabState.emit(-1)
        uiState.update { state -> state.copy(processing = false) }
    }
}

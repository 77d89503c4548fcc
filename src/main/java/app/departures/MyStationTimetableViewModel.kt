package app.departures

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.MyStationRepository
import da0.PerfLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timetable.TimetableUiState
import timetable2.TimetableFragmentArgs

internal class MyStationTimetableViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: MyStationRepository,
) : ViewModel() {
    private val uiState: MutableStateFlow<TimetableUiState> = MutableStateFlow(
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
            onFastScroll = ::onFastScroll,
            onClickCongestionLevel = ::onClickCongestionLevel,
            onBusLocationClick = ::onBusLocationClick,
            onFastScrolled = ::onFastScrolled,
        )
    )
    val uiStateFlow = uiState.asStateFlow()

    private val timetableArgs = TimetableFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Eager sharing starts observing the node when the view model is created; the value stays null
     * until a node arrives, and whenever the repository reports no node.
     */
    private val timetable = repository.observeNode(timetableArgs.nodeId)
        .map { node -> node?.toTimetable() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )
    val timetableFlow = timetable

    val linkFlow = repository.observeLink(id = timetableArgs.linkId)

    private val sectionsState = MutableStateFlow<List<TableSectionItem>>(emptyList())
    private val stopsState = MutableStateFlow<List<TableStopItem>>(emptyList())
    private val itemsState = MutableStateFlow<List<TableItem>>(emptyList())
    private val selectedTabState = MutableStateFlow(timetableArgs.routeNo)
    private val refreshRequiredState = MutableStateFlow(false)
    private val fieldNameState = MutableStateFlow(timetableArgs.fieldName)

    /**
     * Each collector runs in its own coroutine, because collect suspends until viewModelScope is
     * cancelled.
     */
    init {
        viewModelScope.launch {
            linkFlow.collect { link -> uiState.update { state -> state.copy(link = link) } }
        }
        updateTabs()
        viewModelScope.launch {
            selectedTabState.collect { routeNo -> uiState.update { state -> state.copy(selectedTab = routeNo) } }
        }
        viewModelScope.launch {
            fieldNameState.collect { fieldName -> uiState.update { state -> state.copy(fieldName = fieldName) } }
        }
    }

    /**
     * Returns false without touching processing when no transport type is known. Returns true only
     * when addMyStation yields a route number.
     */
    private suspend fun loadTimetable(): Boolean {
        PerfLogger.delegate.D()
        @Suppress("NAME_SHADOWING")
        val trsType = uiStateFlow.value.trsType?.code ?: timetableArgs.trsType.takeIf {
            it.isNotEmpty()
        } ?: return false
        uiState.update { state -> state.copy(processing = true) }
        val routeNo = repository.addMyStation(
            nodeId = timetableArgs.nodeId,
            linkId = timetableArgs.linkId,
            direction = timetableArgs.direction,
            trsType = trsType,
        )
        repository.syncSavedStations()
        updateTabs()
        // -1 stands for no selected route when adding the station gave no route number.
        selectedTabState.emit(routeNo ?: -1)
        uiState.update { state -> state.copy(processing = false) }
        return routeNo != null
    }

    /**
     * Each call launches another collector that runs until viewModelScope ends.
     */
    private fun updateTabs() {
        viewModelScope.launch {
            // Skips the null initial value and nodes that could not be converted.
            timetable.filterNotNull().collect { timetable ->
                val routeNoList = timetable.departures.map { departure ->
                    departure.getFmtLineNo()
                }
                // A single section holds every departure's formatted line number, in departure
                // order, duplicates kept.
                sectionsState.emit(
                    value = listOf(
                        TableSectionItem(
                            id = ID_SECTION,
                            label = "すべて",
                            routeNoList = routeNoList,
                        ),
                    ),
                )

                val stopItems = timetable.departures.toStopItems()
                stopsState.emit(stopItems)
            }
        }
    }

    /**
     * Does nothing unless a refresh was requested. It removes the station for the selected route,
     * then clears the selection to -1.
     */
    private suspend fun autoScroll() {
        PerfLogger.delegate.D()
        if (refreshRequiredState.value != true) return
        uiState.update { state -> state.copy(processing = true) }
        val routeNo = selectedTabState.value
        repository.deleteMyStation(routeNo)
        updateTabs()
        selectedTabState.emit(-1)
        uiState.update { state -> state.copy(processing = false) }
    }
}

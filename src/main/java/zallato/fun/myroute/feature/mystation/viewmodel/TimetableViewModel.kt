/*
 * Builds and publishes the UI state for a station timetable screen as a read-only StateFlow. The
 * state is created holding references to this class's handler methods, so UI callbacks come back
 * here. Two coroutines in viewModelScope each combine several flows and write their own fields
 * into the shared state through update: one builds the header, the other builds the timetable rows
 * for the selected tab. The second reads selectedTabPosition from the same state it writes, so a
 * tab change reruns the timetable pipeline.
 */
package zallato.`fun`.myroute.feature.mystation.viewmodel

import android.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import log.Logger
import model.RouteLink
import model.ServiceEntry
import model.TimetableEntry
import state.TimetableUiState
import transport.TransportType

@HiltViewModel
class TimetableViewModel @Inject constructor() : ViewModel() {

    /**
     * The handler references are bound once here and carried through every copy of the state, so
     * later updates never need to reattach them.
     */
    private val _uiState = MutableStateFlow(
        TimetableUiState(
            onClickCongestionLevel = ::onClickCongestionLevel,
            onBusLocationClick = ::onBusLocationClick,
            onFastScrolled = ::onFastScrolled,
            goBackMyStationTimetable = ::goBackMyStationTimetable,
            goToTimetableFilter = ::goToTimetableFilter,
            onOperationInfoClick = ::onOperationInfoClick,
            onTabSelected = ::onTabSelected,
            onClickStoreMyStation = ::onClickStoreMyStation,
            onAutoScrolled = ::onAutoScrolled,
            goNotificationSettings = ::goNotificationSettings,
            goTicketDetail = ::goTicketDetail,
            onFastScroll = ::onFastScroll
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // combineTransform emits nothing until all four flows have emitted at least once, and
            // then rebuilds the header on any later emission; collectLatest drops a pending update
            // when a newer header arrives.
            combineTransform(
                routeLinkFlow,
                nodeFlow,
                isMyStationFlow,
                destinationFlow
            ) { link: RouteLink?, node: String?, isMyStation: Boolean?, destination: String ->
                Logger.i("#headerItem args : link=$link, node=$node, isMyStation=$isMyStation, destination=$destination")
                // The transport type is null whenever the link or its type is null.
                val transportType = link?.type?.let { TransportType.fromValue(it) }
                val colorCode = link?.color
                // the link's own color wins; otherwise fall back to the transport type's color
                val color = if (!colorCode.isNullOrBlank()) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse; the blank check only excludes null and blank values.
                    Color.parseColor(colorCode)
                } else if (transportType != null) {
                    defaultColor(transportType)
                } else {
                    -1
                }
                // A null my-station flag becomes false and a missing node or link name becomes an
                // empty string; the train flag is true only for TransportType.TRAIN.
                emit(
                    HeaderItem(
                        isMyStation == true,
                        node ?: "",
                        link?.name ?: "",
                        destination,
                        color,
                        transportType == TransportType.TRAIN,
                        transportType,
                        link?.lineId
                    )
                )
            }.collectLatest { headerItem ->
                _uiState.update { currentState ->
                    currentState.copy(headerItem = headerItem)
                }
            }
        }

        viewModelScope.launch {
            // Tab positions 0 and 1 pick the first and second lists, and any other position,
            // including a negative one, picks the third.
            combineTransform(
                _uiState.map { it.selectedTabPosition },
                firstTabTimetableFlow,
                secondTabTimetableFlow,
                thirdTabTimetableFlow,
                serviceFilterFlow
            ) { tabPosition: Int,
                firstTab: List<TimetableEntry>,
                secondTab: List<TimetableEntry>,
                thirdTab: List<TimetableEntry>,
                (firstFilter: List<ServiceEntry>, secondFilter: List<ServiceEntry>) ->
                val timetable = filterTimetable(
                    when (tabPosition) {
                        0 -> firstTab
                        1 -> secondTab
                        else -> thirdTab
                    },
                    firstFilter,
                    secondFilter
                )
                // The next index is found on the filtered list, so it lines up with the indices
                // used by mapIndexed below.
                val nextIndex = findNextIndex(timetable)
                val items = timetable.mapIndexed { index, entry ->
                    val time = entry.time.split(":")
                    // an entry starts a new hour when its hour differs from the previous entry's
                    val isFirstOfHour = if (index != 0) {
                        val previousTime = timetable[index - 1].time.split(":")
                        // Hours are compared as text, so times 9:58, 10:02 and 10:15 give
                        // first-of-hour flags true, true, false, while "09" and "9" would count as
                        // different hours.
                        time[0] != previousTime[0]
                    } else {
                        true
                    }
                    toTimetableItem(entry, isFirstOfHour, index == nextIndex)
                }
                // The collector stores these rows and keeps the hour of each flagged row as
                // topOfTheHourItemList, giving one entry per hour group.
                emit(items)
            }.collectLatest { items ->
                _uiState.update { currentState ->
                    currentState.copy(
                        timetableItemList = items,
                        topOfTheHourItemList = items.filter { it.isFirstOfHour }.map { it.hour }
                    )
                }
            }
        }
    }
}

/*
 * Holds the timetable filter screen's state and keeps it in step with the repository. At creation
 * it starts collecting the stored selection into the state. Type and destination taps change only
 * the in-memory state until the back action saves both lists, sets the message and logs the
 * checked labels. The screen calls back through handlers placed inside the state object.
 */
package zallato.`15`

import Cg.launch
import Fg.MutableStateFlow
import Fg.asStateFlow
import Fg.collectLatest
import Fg.update
import Ma.AnalyticsLogger
import ac.TimetableFilter
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ge.FilterUiState
import ge.ResourceProvider
import zallato.MyStationRepository
import zallato.`fun`.myroute.feature.mystation.view.fragment.TimetableFilterArgs

class TimetableFilterViewModel(
    savedStateHandle: SavedStateHandle,
    private val myStationRepository: MyStationRepository,
) : ViewModel() {

    private val args = TimetableFilterArgs.from(savedStateHandle)
    /**
     * The state starts with only the click handlers bound; the type and destination lists arrive
     * later from the repository.
     */
    private val mutableState = MutableStateFlow(
        FilterUiState(
            onTypeClick = ::onTypeClick,
            onDestinationClick = ::onDestinationClick,
            onBackButtonClick = ::goBackMyStationTimetable,
        )
    )
    val uiState = mutableState.asStateFlow()

    init {
        observeFilterSelection()
    }

    private fun goBackMyStationTimetable() {
        viewModelScope.launch {
            // Both saves read uiState.value when the coroutine runs, so they persist whatever is
            // selected at that moment, with types saved before destinations.
            myStationRepository.saveTypes(uiState.value.types)
            myStationRepository.saveDestinations(uiState.value.destinations)
            // This runs only after both saves return; dismissMessage later sets it back to
            // EmptyMessage.
            mutableState.update { uiState ->
                uiState.copy(
                    messageRes = ResourceProvider.ErrorMessage
                )
            }
            sendAnalytics()
        }
    }

    fun dismissMessage() {
        mutableState.update { uiState ->
            uiState.copy(
                messageRes = ResourceProvider.EmptyMessage
            )
        }
    }

    private fun onTypeClick(type: TimetableFilter, isSelected: Boolean) {
        mutableState.update { uiState ->
            uiState.selectType(type = type, isSelected = isSelected)
        }
    }

    private fun onDestinationClick(destination: TimetableFilter, isSelected: Boolean) {
        mutableState.update { uiState ->
            uiState.selectDestination(destination = destination, isSelected = isSelected)
        }
    }

    private fun observeFilterSelection() {
        viewModelScope.launch {
            // Each emitted pair replaces both lists wholesale, so any unsaved taps are
            // overwritten.
            myStationRepository.observeSelection().collectLatest { (types, destinations) ->
                mutableState.update { uiState ->
                    uiState.copy(
                        types = types,
                        destinations = destinations,
                    )
                }
            }
        }
    }

    private fun sendAnalytics() {
        // Only checked entries are logged, so the list is empty when nothing is checked.
        val selectedTypes = uiState.value.types.filter { it.isChecked }.map { it.label }
        val selectedDestinations = uiState.value.destinations.filter { it.isChecked }.map { it.label }
        AnalyticsLogger.log(
            "tap_mystation_timetable_filter_complete",
            mapOf(
                "title" to args.title,
                "ID" to args.id.toInt(),
                "line_name" to args.lineName,
                "direction" to args.direction,
                "filter_type" to selectedTypes,
                "filter_name" to selectedDestinations,
            )
        )
    }
}

/*
 * Holds the state of the timetable filter screen in a MutableStateFlow and exposes it read-only to
 * the UI. The state carries the type and destination filter lists plus the click callbacks. On
 * creation it collects the repository's combined flow and rebuilds both lists from it. A click
 * replaces the matching filter with a copy that carries the new selection. Done hands the view
 * model to TimetableFilterLambda, which reads the same state.
 */
package app.departures

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.MyStationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.route.model.TimetableFilter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timetable.TimetableFilterUiState
import timetable.TimetableInitialState
import timetable2.TimetableFilterFragmentArgs

@HiltViewModel
class TimetableViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    internal val myStationRepository: MyStationRepository
) : ViewModel() {
    /**
     * The arguments are read from the SavedStateHandle once, at construction, and are later used
     * by TimetableFilterLambda for the metric.
     */
    val timetableParams = TimetableFilterFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * The callbacks are method references bound to this instance, so the UI reaches the view
     * model's handlers through the state it renders.
     */
    internal val filterState = MutableStateFlow(
        TimetableFilterUiState(
            types = emptyList(),
            destinations = emptyList(),
            action = TimetableInitialState,
            onTypeClick = ::onTypeClick,
            onDestinationClick = ::onDestinationClick,
            onDoneClick = ::goBackMyStationTimetable
        )
    )
    val filterStateFlow = filterState.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest drops an unfinished update when a newer pair arrives. The pair's first
            // value feeds the types and its second the destinations, and each pair replaces both
            // lists wholesale.
            myStationRepository.combinedFlow.collectLatest { combined ->
                filterState.update {
                    it.copy(
                        types = myStationRepository.getUniqueArrivalTypes(combined.first),
                        destinations = myStationRepository.getUniqueBusLocations(combined.second)
                    )
                }
            }
        }
    }

    private fun onTypeClick(filter: TimetableFilter, isSelected: Boolean) {
        filterState.update {
            // Entries are matched with ==, so every entry equal to filter is replaced and the
            // others keep their place in the list.
            val types = it.types.map { type -> if (type == filter) TimetableFilter.withSelected(type, isSelected) else type }
            it.copy(types = types)
        }
    }

    private fun onDestinationClick(filter: TimetableFilter, isSelected: Boolean) {
        filterState.update {
            // Uses the same equality matching as onTypeClick, applied to the destination list.
            val destinations = it.destinations.map { destination ->
                if (destination == filter) TimetableFilter.withSelected(destination, isSelected) else destination
            }
            it.copy(destinations = destinations)
        }
    }

    // Saves the chosen filters, then reports completion
    private fun goBackMyStationTimetable() {
        // Runs in viewModelScope, so the save and the report are cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            TimetableFilterLambda(this@TimetableViewModel)()
        }
    }

}

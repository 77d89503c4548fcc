/*
 * Runs station searches for a search screen. Each input cancels the previous search and starts a
 * coroutine that reads the user's location and queries the station repository. That coroutine
 * publishes the loading flag and the results through uiStateFlow.
 */
package app.myroute.async

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mystation.search.MyStationSearchUiState
import app.ticket8.LocationRepository
import app.repository.MyStationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class LocationStationViewModel(
    private val myStationRepository: MyStationRepository,
    private val locationRepository: LocationRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        MyStationSearchUiState(
            isLoading = false,
            spotList = listOf(),
        )
    )
    val uiStateFlow: StateFlow<MyStationSearchUiState> = _uiState.asStateFlow()

    private var searchJob: Job? = null

    /**
     * Searches the stations whose name holds [text] (every station nearby for an empty text), nearest the user first;
     * a failed search keeps the stations shown.
     */
    fun onSearchInput(text: String) {
        // Cancelling the previous job first keeps a slow earlier search from overwriting the newer
        // one's results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val (lat, lon) = locationRepository.getLocationOrDefault()
            val stations = myStationRepository.searchBusStations(lat, lon, text)
            // Throws CancellationException if newer input cancelled this job during the search, so
            // its stale stations are dropped. isLoading then stays true until the newer job
            // finishes.
            ensureActive()
            _uiState.update { it.copy(isLoading = false, spotList = stations ?: it.spotList) }
        }
    }
}

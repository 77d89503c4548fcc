package app.myroute.async

import androidx.lifecycle.ViewModel
import app.mystation.search.MyStationSearchUiState
import app.ticket8.LocationRepository
import app.repository.MyStationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LocationStationViewModel(
    private val myStationRepository: MyStationRepository,
    private val locationRepository: LocationRepository,
) : ViewModel() {

    /**
     * Starts idle with no results. _uiState stays private, so only this class can change the
     * search state.
     */
    private val _uiState = MutableStateFlow(
        MyStationSearchUiState(
            isLoading = false,
            spotList = listOf(),
        )
    )
    val uiStateFlow: StateFlow<MyStationSearchUiState> = _uiState.asStateFlow()

}

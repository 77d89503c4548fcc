package app.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.spot.SearchSpotResult
import app.ticket8.PlaceSearcher
import app.ticket8.PoiSearchRepository
import app.ui.peltaria.state.PeltaRiaAction
import ui.peltaria.state.PeltaRiaUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PlaceSearchViewModel(
    private val placesRepository: PlaceSearcher,
    private val poiSearchRepository: PoiSearchRepository,
) : DebouncedClickView() {

    /**
     * Starts as Idle; every later change only replaces the action field through copy.
     */
    private val _uiState = MutableStateFlow(PeltaRiaUiState(action = PeltaRiaAction.Idle))
    val uiState: StateFlow<PeltaRiaUiState> = _uiState.asStateFlow()

    private val cache = ObjectWrapper(20)

    /**
     * Null until the first search call, so filterNotNull keeps suggestions from querying before
     * any text is typed.
     */
    private val _queryFlow = MutableStateFlow<String?>(null)

    val isSearchEnabled = MutableLiveData(true)

    // Results follow the typed query, debounced by 300 ms.
    val suggestions: StateFlow<SearchSpotResult> = _queryFlow
        .debounce(300L)
        .filterNotNull()
        .mapLatest { query -> poiSearchRepository.searchSpots(query) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = SearchSpotResult(null, emptyList()),
        )

    private val _isLoading = MutableStateFlow(false)

    val isLoading: StateFlow<Boolean> = _isLoading

    private val _selectedPlace = MutableStateFlow<PlaceInfo?>(null)

    val selectedPlace: StateFlow<PlaceInfo?> = _selectedPlace.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)

    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    fun clearResults() {
        _uiState.update { it.copy(action = PeltaRiaAction.Clear) }
    }

    fun setLoading(value: Boolean){
        viewModelScope.launch {
            _isLoading.value = value
        }
    }

    fun search(query: String) {
        viewModelScope.launch {
            // Setting the same string again emits nothing because StateFlow drops equal values, so
            // repeating a query does not search again. A newer query cancels a search still
            // running through mapLatest.
            _queryFlow.value = query
        }
    }

    fun selectPlace(poiId: String) {
        viewModelScope.launch {
            val result = poiSearchRepository.searchById(
                poiId
            )
            // A failed lookup or an empty spot list leaves uiState unchanged. Otherwise only the
            // first spot is selected.
            if(
                result is PoiSearchResult.Success
                &&
                result.spots.isNotEmpty()
            ) {
                val poi = result.spots.first()
                _uiState.update {
                    it.copy(action = PeltaRiaAction.Select(poi))
                }
            }
        }
    }
}

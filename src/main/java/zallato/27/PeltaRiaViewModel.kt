/*
 * Runs a place search screen: each query is debounced, trimmed, and then sent to a POI repository
 * and the Places autocomplete service at the same time, and the two result lists are merged into
 * one SearchSuggestions. Picking a POI or a prediction fills selectedPlaceDetails with a MapPlace.
 * A current-location lookup fills locationPlaceDetail. Failures never reach callers as exceptions;
 * they are set as an error event in uiState, which stays until dismissError clears it. A single
 * session token serves both the prediction and detail requests.
 */
package zallato.`27`

import base.BaseViewModel
import poi.FacilityItem
import poi.SearchSuggestions
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import place.MapPlace
import zallato.PlaceRepository
import zallato.PoiSearchRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.SpotUiState
import state.TokenRetryHelper

class PeltaRiaViewModel(
    private val placesRepository: PlaceRepository,
    private val poiSearchRepository: PoiSearchRepository
) : BaseViewModel() {
    private var lastLatLng: LatLng? = null

    private val _uiState = MutableStateFlow(SpotUiState())
    val uiState: StateFlow<SpotUiState> = _uiState.asStateFlow()

    /**
     * Created once per ViewModel, so every prediction and detail request from this instance shares
     * the same token.
     */
    private val sessionToken = AutocompleteSessionToken.newInstance()
    private val _query = MutableStateFlow<String?>(null)
    private val _isReady = MutableLiveData(true)

    /**
     * A query is passed on only after it has stayed unchanged for 300 ms, so typing "caf" and then
     * "cafe" within that time searches only "cafe".
     */
    private val debouncedQuery = _query.debounce(300)

    /**
     * Replaces only the event in the current state, keeping the other fields; dismissError sets it
     * back to None.
     */
    private fun reportError() = _uiState.update { it.withEvent(TokenRetryHelper.Error) }

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    // Debounced, trimmed query mapped to combined POI and Places results
    private val searchResults: StateFlow<SearchSuggestions> = debouncedQuery.transformLatest { query ->
        val clean = query?.trim()
        // Null, empty or blank input such as "  " trims to nothing, so no request is made and the
        // loading flags are cleared.
        if (clean.isNullOrEmpty()) {
            setLoading(false)
            _isLoading.value = false
            // Empty lists here mean a query was cleared, while the initial stateIn value has null
            // poiResults, meaning no search has run yet.
            emit(SearchSuggestions(poiResults = emptyList(), predictions = emptyList()))
            return@transformLatest
        }

        setLoading(true)
        _isLoading.value = true
        
        // transformLatest cancels this block when a newer query arrives, so a stale result is not
        // emitted and its loading reset is skipped; the newer query sets the flags again.
        val unified = fetchCombinedResults(clean)
        emit(unified)

        setLoading(false)
        _isLoading.value = false

    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SearchSuggestions(poiResults = null, predictions = emptyList()))

    private val _selectedPlaceDetails = MutableStateFlow<MapPlace?>(null)
    val selectedPlaceDetails = _selectedPlaceDetails.asStateFlow()

    private val _locationPlaceDetail = MutableStateFlow<MapPlace?>(null)
    val locationPlaceDetail = _locationPlaceDetail.asStateFlow()

    /**
     * Both searches run in parallel and the result waits for both. A failed prediction call with
     * ApiException becomes an error event and an empty list, but an exception from searchPois
     * leaves the scope and cancels the other request.
     */
    private suspend fun fetchCombinedResults(query: String): SearchSuggestions = coroutineScope {
        val poiDeferred = async { poiSearchRepository.searchPois(query) }
        val gmpDeferred = async { 
            try {
                placesRepository.fetchPredictions(query, sessionToken) 
            } catch (e: com.google.android.gms.common.api.ApiException) {
                reportError()
                emptyList<AutocompletePrediction>()
            }
        }
        
        SearchSuggestions(
            poiResults = poiDeferred.await(),
            predictions = gmpDeferred.await()
        )
    }

    /**
     * StateFlow ignores a value equal to the current one, so setting the same query again does not
     * start a new search.
     */
    fun setQuery(query: String?) { viewModelScope.launch { _query.emit(query) } }
    fun clearQuery() = setQuery(null)

    fun setLocation(lat: Double, lng: Double) {
        lastLatLng = LatLng(lat, lng)
    }

    fun selectPoi(poiSearch: FacilityItem) {
        viewModelScope.launch {
            // A missing latitude or longitude becomes 0.0.
            val place = Place.builder()
                .setDisplayName(poiSearch.name)
                .setLocation(LatLng(poiSearch.lat?.toDouble() ?: 0.0, poiSearch.lng?.toDouble() ?: 0.0))
                .setFormattedAddress(poiSearch.address)
                .build()
            _selectedPlaceDetails.emit(MapPlace(place))
        }
    }

    fun loadPlaceDetails(placeId: String?) {
        viewModelScope.launch {
            // A null id reports an error and makes no request.
            if (placeId == null) { reportError(); return@launch }
            try {
                _selectedPlaceDetails.emit(placesRepository.fetchPlaceDetails(placeId, sessionToken))
            } catch (e: com.google.android.gms.common.api.ApiException) {
                reportError()
            }
        }
    }

    fun setReady(ready: Boolean) { viewModelScope.launch { _isReady.value = ready } }

    fun dismissError() { _uiState.value = _uiState.value.withEvent(TokenRetryHelper.None) }

    fun fetchCurrentLocation() {
        viewModelScope.launch {
            try {
                // Any Exception is caught here, while the other repository calls catch only
                // ApiException.
                _locationPlaceDetail.emit(placesRepository.getCurrentLocation())
            } catch (e: Exception) {
                reportError()
            }
        }
    }

    /**
     * Collecting this starts the search pipeline, which keeps running for 5 seconds after the last
     * collector stops.
     */
    fun getSearchResults() = searchResults
    fun getIsReady() = _isReady
}

package app.coroutines

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.spot.SearchSpotResult
import app.ticket8.PlaceSearcher
import app.ticket8.PoiSearchRepository
import app.content.LocationHelper
import app.spot.PoiSearch
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import ui.peltaria.state.PeltaRiaAction
import ui.peltaria.state.PeltaRiaUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.entity.PlaceInfo

class PlaceSearchViewModel(
    private val placesRepository: PlaceSearcher,
    private val poiSearchRepository: PoiSearchRepository,
) : DebouncedClickView() {

    /**
     * Starts as Idle; every later change only replaces the action field through copy.
     */
    private val _uiState = MutableStateFlow(PeltaRiaUiState(action = PeltaRiaAction.Idle))
    val uiState: StateFlow<PeltaRiaUiState> = _uiState.asStateFlow()

    private val cache: AutocompleteSessionToken = AutocompleteSessionToken.newInstance()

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

    /** The places that the keyword found (the spot list's rows). */
    val spotList: LiveData<List<Any>> = suggestions.map { it.allSpotList }.asLiveData()

    /** The stations and stops that the keyword found (the traffic list's rows); none when the search was refused. */
    val trafficSpotList: LiveData<List<Any>> = suggestions.map { it.trafficSpotList.orEmpty() }.asLiveData()

    /** The spot list's row at [index] is chosen. */
    fun selectSpot(index: Int) = select(spotList.value?.getOrNull(index))

    /** The traffic list's row at [index] is chosen. */
    fun selectTrafficSpot(index: Int) = select(trafficSpotList.value?.getOrNull(index))

    private fun select(spot: Any?) {
        if (spot is PoiSearch) selectPlace(spot.name)
    }

    /** The chosen spot becomes the memo's place; the search closes. */
    fun onRouteSelected(poi: PoiSearch) {
        choose(PlaceInfo(placeId = poi.mobPointCd, name = poi.name, lat = poi.lat, lng = poi.lng, address = poi.address, trsType = poi.trsType, mobPointCode = poi.mobPointCd))
    }

    /** The point picked on the map becomes the memo's place; the search closes. */
    fun selectMapAddress(place: RoutePlace?) {
        place ?: return
        choose(PlaceInfo(placeId = place.placeId.orEmpty(), name = place.name, lat = "${place.lat}", lng = "${place.lng}"))
    }

    private val _closeEvent = MutableSharedFlow<PlaceInfo>(extraBufferCapacity = 1)

    /** Emits the place chosen: the screen hands it to its opener and closes. */
    val closeEvent: SharedFlow<PlaceInfo> = _closeEvent

    private fun choose(place: PlaceInfo) {
        _selectedPlace.value = place
        _uiState.update { it.copy(action = PeltaRiaAction.Idle) }
        _closeEvent.tryEmit(place)
    }

    private val _isGpsLoading = MutableStateFlow(false)

    /** True while the place where the user stands is looked up. */
    val isGpsLoading: StateFlow<Boolean> = _isGpsLoading

    private val currentLocation = MutableStateFlow<Pair<Double, Double>?>(null)

    /** The user's last known position. */
    fun setCurrentLocation(location: Location) {
        currentLocation.value = location.latitude to location.longitude
    }

    /** Follows the user's position while location services are on. */
    fun startLocationUpdates() {
        LocationHelper.requestLocation(false) { lat, lng -> currentLocation.value = lat to lng }
    }

    /**
     * The place where the user stands becomes the memo's place (the Places place there, else the position itself);
     * without a known position nothing is chosen.
     */
    fun searchCurrentLocation() {
        viewModelScope.launch {
            _isGpsLoading.value = true
            val place = try {
                placesRepository.findNearbyPlace()
            } catch (e: Exception) {
                null
            } finally {
                _isGpsLoading.value = false
            }
            val position = place?.latLng?.let { it.latitude to it.longitude } ?: currentLocation.value ?: return@launch
            choose(PlaceInfo(placeId = place?.id.orEmpty(), name = place?.name, lat = "${position.first}", lng = "${position.second}", address = place?.address))
        }
    }
}

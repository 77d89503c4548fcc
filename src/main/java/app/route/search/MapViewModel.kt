package app.route.search

import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.core2.MySpotRepository
import app.filter.SpotQueryCombiner
import app.flow.QueryFlowLambda
import app.map2.MapPinItem
import app.spot.MapSearchTop
import app.ticket8.LocationRepository
import app.ticket8.StationRouteRepository
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.repository.RoutePlace
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mainmap.MainMapUiState

class MapViewModel(
    val facilitySearchRepository: StationRouteRepository,
    private val locationRepository: LocationRepository,
    val mySpotRepository: MySpotRepository,
) : DebouncedClickView() {

    val spotsState = MutableStateFlow<List<MapPinItem>>(emptyList())
    val locationState = locationRepository.locationFlow
    val queryState = MutableStateFlow<Any?>(null)
    val queryFlow: StateFlow<Any?> = queryState.asStateFlow()

    val resultFlow = MutableStateFlow<MapSearchTop?>(null)

    private val loadingState = MutableStateFlow(MainMapUiState(false))

    /** The full-screen loading flag, which the map's loading overlay shows. */
    val uiState: StateFlow<MainMapUiState> = loadingState.asStateFlow()

    /** The category row: the transport categories of the last map top (none before it). */
    val categoryState: StateFlow<CategoryUiState> =
        resultFlow.map { CategoryList(it?.transportationCategoryList.orEmpty()) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, CategoryList(emptyList()))

    fun setLoading(loading: Boolean) {
        loadingState.value = MainMapUiState(loading)
    }

    /**
     * Eager sharing keeps this flow current without subscribers. It starts as an empty list.
     */
    val spotsFlow: StateFlow<List<MapPinItem>> =
        combine(spotsState, queryState, SpotQueryCombiner(4, 1, null))
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Holds null until QueryFlowLambda first emits.
     */
    val trafficFlow =
        flow(QueryFlowLambda(queryState, null, this, 24))
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Starts the location search once at construction. viewModelScope cancels it when the view
        // model is cleared.
        viewModelScope.launch(block = LocationSearchLambda(this, null, 0))
    }

    private val selectedPosition = MutableStateFlow<LatLng?>(null)

    /** The map select's point with its address, once looked up ([startAddressLookup]); null before. */
    val selectedPlace = MutableStateFlow<RoutePlace?>(null)

    /** The map select's sheet: expanded once a point's address is known. */
    val bottomSheetState = MutableStateFlow(BottomSheetBehavior.STATE_COLLAPSED)

    private val _finish = MutableSharedFlow<RoutePlace>(extraBufferCapacity = 1)

    /** The point chosen on the map select, which its opener reads. */
    val finish: SharedFlow<RoutePlace> = _finish.asSharedFlow()

    /** The user's my spots as the map's spots. */
    fun loadSpots() {
        viewModelScope.launch(block = LocationSearchLambda(this, null, 1))
    }

    /** Searches the area at the user's position again. */
    fun searchAgain() {
        viewModelScope.launch(block = LocationSearchLambda(this, null, 0))
    }

    /** The map select starts at the user's position (the default one without a fix), unless a point is picked already. */
    fun loadInitialPosition() {
        viewModelScope.launch {
            val (lat, lng) = locationRepository.getLocationOrDefault()
            if (selectedPosition.value == null) selectedPosition.value = LatLng(lat.toDouble(), lng.toDouble())
        }
    }

    /** A tap on the map select's map picks that point. */
    fun selectPosition(latLng: LatLng) {
        selectedPosition.value = latLng
    }

    /** Looks up each picked point's address (the latest one wins) and opens the sheet with it. */
    fun startAddressLookup() {
        viewModelScope.launch {
            selectedPosition.filterNotNull().collectLatest { position ->
                val address = mySpotRepository.findAddress(MySpot(lat = "${position.latitude}", lng = "${position.longitude}"))
                selectedPlace.value = RoutePlace(position.latitude, position.longitude, address)
                bottomSheetState.value = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /** Chooses the picked point; nothing is chosen before its address is known. */
    fun select() {
        selectedPlace.value?.let { _finish.tryEmit(it) }
    }

    companion object {
        @JvmStatic
        fun postSearchResult(viewModel: MapViewModel, value: MapSearchTop) {
            viewModel.resultFlow.value = value
        }
    }
}

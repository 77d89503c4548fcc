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
import kotlinx.coroutines.flow.MutableStateFlow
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
    locationRepository: LocationRepository,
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

    companion object {
        @JvmStatic
        fun postSearchResult(viewModel: MapViewModel, value: MapSearchTop) {
            viewModel.resultFlow.value = value
        }
    }
}

package app.map3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.messaging.MultiTypeHolder
import app.resources.ResourceProvider
import app.ticket8.LocationRepository
import app.ticket8.StationRouteRepository
import app.ticket8.TicketRepository
import com.google.android.gms.maps.model.CameraPosition
import app.map2.MapPinItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import app.benefit.click.LayoutPattern
import app.ticket8.ProductType
import app.ui7.FacilityMapper
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.map.Facility
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo

/**
 * Exposes map search state as read-only StateFlows; only this class writes to the private
 * MutableStateFlows.
 */
class MapViewModel(
    private val facilitySearchRepository: StationRouteRepository,
    private val docomoBSBicycleRepository: MultiTypeHolder,
    private val ticketRepository: TicketRepository,
    private val resourceProvider: ResourceProvider,
    private val locationRepository: LocationRepository,
) : DebouncedClickView() {

    val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loading

    private val categoryCode = MutableStateFlow("101")

    private val activeFacility = MutableStateFlow<Any?>(null)
    val activeFacilityState: StateFlow<Any?> = activeFacility.asStateFlow()

    private val queryFacilitiesList = MutableStateFlow<List<Any?>?>(null)
    val queryFacilities: StateFlow<List<Any?>?> = queryFacilitiesList.asStateFlow()

    private val errorMessage = MutableStateFlow("")
    val errorMessageState: StateFlow<String> = errorMessage.asStateFlow()

    private val selectedItem = MutableStateFlow<Any?>(null)
    val selectedItemState: StateFlow<Any?> = selectedItem.asStateFlow()

    // Created but never read.
    private val extraState = MutableStateFlow<Any?>(null)

    /**
     * Shared eagerly, so the pair stays current from construction even with no collectors; it is
     * null only until the first combination.
     */
    val state: StateFlow<Any?> = combine(activeFacility, queryFacilitiesList) { facility, facilities ->
        facility to facilities
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val toggle = MutableStateFlow(false)
    val toggleState: StateFlow<Boolean> = toggle.asStateFlow()

    private val cameraState = MutableStateFlow<CameraPosition?>(null)
    private val searchStart = MutableStateFlow<CameraPosition?>(null)

    /**
     * Recomputed whenever loading, camera, search start or results change. isLoading is a LiveData
     * bridged with asFlow. The value starts as false.
     */
    val isSearchAreaVisible: StateFlow<Boolean> = combineTransform(
        isLoading.asFlow(),
        cameraState,
        searchStart,
        queryFacilitiesList
    ) { loading, current, last, facilities ->
        emit(MapCameraUpdateLambda().invokeCameraUpdate(current, last, facilities, loading))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun searchFacilities(
        latitude: String,
        longitude: String,
        type: String,
        categoryLabel: String,
        zoom: Int,
        radius: String,
        scrollY: String?, ) {
        viewModelScope.launch {
            // Each call replaces the whole list. The repository takes the category first and the
            // zoom after the position, unlike this method's parameter order.
            queryFacilitiesList.value = facilitySearchRepository.fetchFacilities(
                type, latitude, longitude, zoom.toString(), categoryLabel, radius, scrollY
            )
        }
    }

    fun onCameraMoved(
        position: CameraPosition) {
        // A StateFlow drops a position equal to the current one, so a repeated camera position
        // does not recompute visibility.
        viewModelScope.launch { cameraState.emit(position) }
    }

    /** The share reserve map's selected pin, read back as [stateFlow]. */
    class SearchLocation(val stateFlow: StateFlow<Any?>)

    val searchLocationFlow = SearchLocation(selectedItemState)

    /** The searched place (from the spot search), or null when the search is cleared. */
    private val searchData = MutableStateFlow<SearchResult?>(null)

    /** The places searched before, offered while the search field has focus. */
    private val recentData = mutableListOf<SearchResult>()
    private val suggestions = MutableStateFlow<List<SearchResult>>(kotlin.collections.emptyList())
    val suggestFlow: StateFlow<List<SearchResult>> = suggestions.asStateFlow()

    /** The device's position (or the default one), as latitude and longitude. */
    val currentLocation: Flow<Pair<Double, Double>> =
        locationRepository.locationFlow.map { it.latitude to it.longitude }

    /** Clears the stations found and the selection. */
    fun emptyList() {
        queryFacilitiesList.value = kotlin.collections.emptyList()
        selectedItem.value = null
        searchData.value = null
    }

    /** The share type whose stations are searched ("101" bike ports, "104" car share stations). */
    fun setBikeSearchList(type: String) {
        categoryCode.value = type
    }

    /** The selected bike port's details with its bikes (null while none is selected or loaded). */
    private val portInfoState = MutableStateFlow<BicyclePortInfo?>(null)
    val portInfo: StateFlow<BicyclePortInfo?> = portInfoState.asStateFlow()

    /** The fetch for the currently selected bike port, if one is running. */
    private var portJob: Job? = null

    /** Selects a pin; a bike port's (type "101") details and bikes are fetched for it. */
    fun setSearchLocation(item: MapPinItem?) {
        selectedItem.value = item
        // Cleared first so the previous port's bikes never show with the new pin.
        portInfoState.value = null
        portJob?.cancel()
        portJob = null
        val facility = item?.data as? Facility ?: return
        if (categoryCode.value != "101") return
        portJob = viewModelScope.launch {
            loading.value = true
            try {
                val info = docomoBSBicycleRepository.fetchStation(facility.facilityId) as BicyclePortInfo?
                ensureActive()
                portInfoState.value = info
            } finally {
                if (portJob == null || portJob === coroutineContext[Job]) loading.value = false
            }
        }
    }

    /**
     * The station's company details: the reservable mobility (layout 44) of its company around it, or the station's own
     * data when the reservations answer with none.
     */
    suspend fun fetchMobility(facility: Facility): Mobility {
        loading.value = true
        val top = ticketRepository.fetchTicketSections(ProductType.RESERVE.value, facility.lat, facility.lng)
        loading.value = false
        val mobilities = if (top.procCode != "000") kotlin.collections.emptyList() else top.sectionManageInfoList
            .filter { it.layoutPattern == LayoutPattern.Layoutpattern44.value }.flatMap { it.mobilities }
        return mobilities.firstOrNull { it.bizCompanyCd == facility.mobBizId } ?: FacilityMapper.toMobility(facility)
    }

    /** Searches the stations of the type around the searched place, or around the current position without one. */
    suspend fun spotLatSearch(data: SearchResult?) {
        val position = data?.latLng ?: locationRepository.locationFlow.value
        searchStations(position.latitude, position.longitude)
    }

    /** Offers the places searched before. */
    fun getRecentDataFlow() {
        suggestions.value = recentData.toList()
    }

    /** Hands the raw search data back to the search field (null: none). */
    fun rawSearchDataBack(data: SearchResult?) {
        searchData.value = data
    }

    /** A place chosen in the spot search: remembered among the recent ones and searched around. */
    fun setSearchData(data: SearchResult) {
        searchData.value = data
        recentData.remove(data)
        recentData.add(0, data)
        viewModelScope.launch { searchStations(data.latLng.latitude, data.latLng.longitude) }
    }

    /** The stations around the position, unless a searched place already holds the search. */
    fun geoCoder(latitude: Double, longitude: Double) {
        if (searchData.value != null) return
        viewModelScope.launch { searchStations(latitude, longitude) }
    }

    private suspend fun searchStations(latitude: Double, longitude: Double) {
        loading.value = true
        queryFacilitiesList.value = facilitySearchRepository.fetchFacilities(
            categoryCode.value, latitude.toString(), longitude.toString(), "", null, null, null
        )
        loading.value = false
    }
}

/*
 * Backs a bus-route map screen by merging pins from saved spots with pins specific to this map
 * into one observable list, and by tracking which pin is selected. Tapping the map can select a
 * point only when nothing is selected or the current selection is an earlier tapped point.
 * `routeResult` builds a route request from the navigation arguments and searches once. It then
 * polls every `refreshIntervalMillis` until the response code ends the loop, and reports each
 * ending through `errorState`. `updateBusPins` replaces the map-specific pins with a bus stop and
 * a bus position given as coordinate strings.
 */
package zallato.`fun`.myroute.viewmodel.map

import Ba.MapMarker
import Ba.SelectedPinData
import Ba.SpotPlaceMapper
import Cd.BaseViewModel
import Pa.MySpotStorage
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import hd.MapPinType
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.FacilitySearchRepository
import zallato.`fun`.myroute.data.repository.LocationRepository
import zallato.`fun`.myroute.data.repository.RouteRepository
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragmentArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.Locale
import Oc.MySpotRepository
import qb.RouteRequest
import rb.TicketArgs
import vh.Logger
import xg.SettingsUiState

class BusRouteMapViewModel(
    private val facilitySearchRepository: FacilitySearchRepository,
    private val locationRepository: LocationRepository,
    private val mySpotRepository: MySpotRepository,
    private val routeRepository: RouteRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read once at construction; `routeResult` switches on its `options` to decide which request
     * to build.
     */
    private val routeArgs = BusRouteMapFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Filled once by the init block from saved spots, and shown beneath whatever occupies
     * `mapPins`.
     */
    private val residentPins = MutableStateFlow<List<MapMarker>>(emptyList())
    /**
     * Null means no map-specific pins yet; each writer replaces the whole list rather than
     * appending to it.
     */
    private val mapPins = MutableStateFlow<List<MapMarker>?>(null)

    private val pins = combineTransform(residentPins, mapPins) { residents, mapped ->
        Logger.i("#allPins args : residentPins.size=${residents.size}, mapPins.size=#${mapped?.size}")
        // Resident pins always come first: with 3 residents and `mapped` null or empty the result
        // is 3 pins, and with 2 mapped it is 5.
        emit(if (mapped.isNullOrEmpty()) residents else residents + mapped)
    }

    /**
     * Lazily started, so the combined list is computed only after the first collector and then
     * kept while the scope lives.
     */
    val allPins: StateFlow<List<MapMarker>> = pins
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val locationFlow = locationRepository.locationFlow()

    /**
     * Updated to the label of a tapped point so the search field can show it.
     */
    private val searchText = MutableStateFlow("")

    // ================================================================================
    // Selected pin
    // ================================================================================

    private val selectedPin = MutableStateFlow<MapMarker?>(null)

    val selectedPinFlow: StateFlow<MapMarker?> = selectedPin.asStateFlow()

    /**
     * The value is written inside a coroutine, so a read right after this call may still see the
     * old pin.
     */
    fun setSelectedPin(pin: MapMarker?) {
        viewModelScope.launch {
            selectedPin.value = pin
        }
    }



    fun refreshLocation() = viewModelScope.launch {
        locationRepository.refresh()
    }


    // ================================================================================
    // Selected place
    // ================================================================================

    fun selectLocation(pos: LatLng) {
        // A selected bus stop or other non-tap pin blocks new tap selections until it is cleared
        // through `setSelectedPin(null)`.
        if (!isSelectionCleared()) return

        viewModelScope.launch {
            val address = facilitySearchRepository.findAddress(
                lat = pos.latitude.toString(),
                lng = pos.longitude.toString()
            )
            // The reverse-geocoded address wins; only an empty result falls back to raw
            // coordinates.
            val label = address.ifEmpty {
                // For example, 35.1234567, 139.5 formats to "35.123457,139.500000", with six
                // decimals and a dot because of `Locale.US`.
                String.format(Locale.US, "%.6f,%.6f", pos.latitude, pos.longitude)
            }
            val icon = R.drawable.ic_map_pin_status_on_coupon_off_category_selected
            val selectedPin = MapMarker(
                data = SelectedPinData(
                    latLng = pos,
                    label = label
                ),
                position = pos,
                icons = MapMarker.Icons(icon, icon)
            )
            // Selecting, showing and labelling happen together, so the tapped pin replaces any bus
            // pins in `mapPins`.
            this@BusRouteMapViewModel.selectedPin.value = selectedPin
            this@BusRouteMapViewModel.mapPins.value = listOf(selectedPin)
            searchText.value = label
        }
    }

    private fun isSelectionCleared(): Boolean {
        val pin = selectedPin.value
        // True when nothing is selected or when the selection came from an earlier tap, because
        // only `selectLocation` builds `SelectedPinData`.
        return pin == null || pin.data is SelectedPinData
    }

    // ================================================================================
    // Bus Route
    // ================================================================================

    /**
     * Route label.
     */
    var routeLabel: String = ""

    /**
     * Location of the target bus stop.
     */
    var busStopPosition: LatLng? = null

    /**
     * Interval between route updates.
     */
    private val refreshIntervalMillis = 20000L

    /**
     * Updates the current position of the bus to display of the map.
     * @param busStopLat the latitude of the bus stop
     * @param busStopLng the longitude of the bus stop
     * @param busLat     the current latitude of the bus
     * @param busLng     the current longitude of the bus
     */
    fun updateBusPins(
        busStopLat: String,
        busStopLng: String,
        busLat: String,
        busLng: String
    ) {
        val busPin = try {
            MapMarker(
                data = BusStopPinType,
                position = LatLng(busStopLat.toDouble(), busStopLng.toDouble()),
                icons = MapMarker.Icons(
                    drawable = R.drawable.ic_map_pin_status_off_coupon_off_category_busspot,
                    selectedDrawable = R.drawable.ic_map_pin_status_on_coupon_off_category_busspot
                )
            )
        } catch (e: RuntimeException) {
            return
        }
        val busLocation = try {
            MapMarker(
                data = BusPinType,
                position = LatLng(busLat.toDouble(), busLng.toDouble()),
                icons = MapMarker.Icons(
                    drawable = R.drawable.ic_move_bus,
                    selectedDrawable = R.drawable.ic_move_bus
                )
            )
        } catch (e: RuntimeException) {
            // If only the bus position fails to parse, the stop is still shown and selected,
            // without a bus marker.
            viewModelScope.launch {
                mapPins.value = listOf(busPin)
                selectedPin.value = busPin
            }
            return
        }

        // Both pins replace any tapped-point pin, and the stop rather than the bus becomes the
        // selection.
        viewModelScope.launch {
            mapPins.value = listOf(busPin, busLocation)
            selectedPin.value = busPin
        }
    }

    /**
     * Set to true before the first re-search and never reset here, so it stays true once polling
     * has started.
     */
    var isRefreshing = false

    object SpotPinType : MapPinType
    object BusStopPinType : MapPinType
    object BusPinType : MapPinType



    val routeArgsValue: BusRouteMapFragmentArgs
        get() = routeArgs


    /**
     * Loads saved spots, turns them into resident pins, then hands the same list to
     * `MySpotStorage`.
     */
    init {
        viewModelScope.launch {
            val locations = mySpotRepository.loadAll()
            residentPins.value = locations.map { SpotPlaceMapper.toMarker(it) }
            MySpotStorage.save(locations)
        }
    }

    // ================================================================================
    // Compute Route
    // ================================================================================

    private val mutableErrorState =
        MutableStateFlow<SettingsUiState>(SettingsUiState.None)

    /**
     * Starts as `None`, is reset to `None` before each poll, and takes one of two error values
     * when polling stops.
     */
    val errorState: StateFlow<SettingsUiState> = mutableErrorState.asStateFlow()

    /**
     * With `WhileSubscribed(0)` the search starts on the first collector and is cancelled as soon
     * as the last one leaves. A new subscriber restarts it from the first request. Until a result
     * arrives, the value is null.
     */
    val routeResult: StateFlow<TicketArgs?> = flow {
        val request = when (val options = routeArgs.options) {
            is BusRouteMapOptions.Operation -> {
                val route = routeRepository.fetchOperationRoute(
                    operationCode = options.operationId,
                    platformId = options.nodeId,
                    startTime = options.startTime,
                    endTime = options.nextTime
                )
                // Uses the first stop of the fetched route, or null when there are no stops.
                busStopPosition = route.stops?.firstOrNull()

                // Operation and Stop requests fill only the last three fields, and Route requests
                // fill only the first two; the unused fields are empty strings.
                RouteRequest(
                    "",
                    "",
                    route.depStationCode.orEmpty(),
                    route.desStationCode.orEmpty(),
                    route.companyCode.orEmpty()
                )
            }
            is BusRouteMapOptions.Stop -> {
                // Stop options carry coordinates as strings and Route options carry them as
                // doubles.
                busStopPosition = LatLng(options.busStopLat.toDouble(), options.busStopLng.toDouble())

                RouteRequest(
                    "",
                    "",
                    options.depStationCode,
                    options.desStationCode,
                    options.companyCode
                )
            }
            is BusRouteMapOptions.Route -> {
                busStopPosition = LatLng(options.busStopLat, options.busStopLng)

                RouteRequest(
                    options.routeNo,
                    options.pointNo,
                    "",
                    "",
                    ""
                )
            }
        }

        val ticket = routeRepository.searchRoute(request)
        // A ticket is emitted only when it has at least one segment; otherwise the previous value
        // stays.
        ticket.segments?.takeUnless {
            it.isEmpty()
        }?.let {
            emit(ticket)
        }

        var result = ticket
        // If the first response already has code "001", no polling happens and the state goes
        // straight to `NoServiceRouteError`.
        while (result.code != "001") {
            // Checked before the delay, so this code and flag pair stops polling at once, without
            // another wait.
            if (result.code == "000" && result.flag == "1") {
                mutableErrorState.value = SettingsUiState.ServiceNotAvailableError
                return@flow
            }

            // Each round clears the error, waits 20000 ms, and repeats the same request.
            mutableErrorState.value = SettingsUiState.None
            delay(refreshIntervalMillis)
            isRefreshing = true
            result = routeRepository.searchRoute(request)
            result.segments?.takeUnless {
                it.isEmpty()
            }?.let {
                emit(result)
            }
        }
        // Reached only when a response with code "001" ends the loop.
        mutableErrorState.value = SettingsUiState.NoServiceRouteError
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), null)

}

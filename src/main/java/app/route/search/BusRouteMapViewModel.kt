/*
 * Backs the bus route map: construction fails unless saved state holds a non-null
 * BusRouteMapOptions under "options", which is then wrapped in args. Pins live in markers and
 * kSelectedMarker, which are combined into displayedMarkers. showBusPins turns coordinate strings
 * into pins and passes them to a coroutine. Initializers and init blocks run in source order, so
 * args exists before any flow is created.
 */
package app.route.search

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.core2.MySpotRepository
import app.map.support.BusRouteMapFragmentArgs
import app.map2.MapPinItem
import app.ticket8.LocationRepository
import app.ticket8.StationRouteRepository
import com.google.android.gms.maps.model.LatLng
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.repository.RouteRepository
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapSourceLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import shared.SharedLambda
import java.io.Serializable

class BusRouteMapViewModel(
    val facilitySearchRepository: StationRouteRepository,
    val locationRepository: LocationRepository,
    val mySpotRepository: MySpotRepository,
    val routeRepository: RouteRepository,
    savedStateHandle: SavedStateHandle,
) : DebouncedClickView() {

    var initialized: Boolean = false
    var currentLocation: LatLng? = null
    val args: BusRouteMapFragmentArgs

    init {
        // A missing key is checked separately from a null value, so each case gets its own
        // message.
        if (!savedStateHandle.contains("options")) {
            throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
        }
        // This tests the BusRouteMapOptions class itself, not the stored value, so it has the same
        // outcome on every construction.
        if (!Parcelable::class.java.isAssignableFrom(BusRouteMapOptions::class.java) &&
            !Serializable::class.java.isAssignableFrom(BusRouteMapOptions::class.java)
        ) {
            throw UnsupportedOperationException(
                BusRouteMapOptions::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val options = savedStateHandle.get<BusRouteMapOptions>("options")
            ?: throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
        args = BusRouteMapFragmentArgs(options)
    }

    val markers = MutableStateFlow<List<MapPinItem>>(emptyList())
    val kSelectedMarker = MutableStateFlow<MapPinItem?>(null)
    /**
     * combine recomputes whenever either flow changes, and until its first emission the state
     * reads an empty list.
     */
    val displayedMarkers = combine(markers, kSelectedMarker, PinSelectionLambda(4, 0, null))
        .stateIn(viewModelScope, r70.v1_2.b, emptyList())
    val textState = MutableStateFlow("")
    val itemState = MutableStateFlow<Any?>(null)
    val item: StateFlow<Any?> = itemState.asStateFlow()
    var lastText: String = ""
    val updateInterval: Long = 20000L
    val usageState = MutableStateFlow(RouteError.None)
    val usage: StateFlow<RouteError> = usageState.asStateFlow()
    /**
     * routeState reads null until the flow built from BusRouteMapSourceLambda first emits.
     */
    val routeState = kotlinx.coroutines.flow.flow(BusRouteMapSourceLambda(this, null))
        .stateIn(viewModelScope, r70.v1_2.a(3), null)

    init {
        // This init comes after all the flow properties, so they are already initialized when the
        // block is launched.
        viewModelScope.launch(block = BusRouteMapLambda(this, null, 0))
    }

    fun showBusPins(
        busStopLat: String,
        busStopLng: String,
        busLat: String,
        busLng: String,
    ) {
        val busStopPin = try {
            MapPinItem(
                BusStopPinData,
                LatLng(busStopLat.toDouble(), busStopLng.toDouble()),
                MapPinItem.ResPair(
                    R.drawable.ic_map_pin_status_off_coupon_off_category_busspot,
                    R.drawable.ic_map_pin_status_on_coupon_off_category_busspot,
                ),
            )
        } catch (e: RuntimeException) {
            return
        }
        // Without valid bus coordinates only the bus stop pin is shown
        val pins = try {
            listOf(
                busStopPin,
                MapPinItem(
                    BusPinData,
                    LatLng(busLat.toDouble(), busLng.toDouble()),
                    MapPinItem.ResPair(R.drawable.ic_move_bus, R.drawable.ic_move_bus),
                ),
            )
        } catch (e: RuntimeException) {
            listOf(busStopPin)
        }
        // The launched block gets both the full list and busStopPin, and the list always holds the
        // bus stop pin first.
        viewModelScope.launch(block = SharedLambda(this, pins, busStopPin, null, 21))
    }

    /** A tapped pin becomes the selected one. */
    fun onMapMarkerClicked(item: MapPinItem) {
        // StateFlow ignores a value equal to the current one, so tapping the selected pin again
        // does not make displayedMarkers emit.
        kSelectedMarker.value = item
    }
}

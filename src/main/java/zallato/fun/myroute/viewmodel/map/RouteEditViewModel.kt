/*
 * Holds the three route slots (start, waypoint, goal) from the navigation arguments in a state
 * flow, derives whether route search is allowed from that flow, and picks address text and marker
 * icons for each slot. Each slot's position in the list is its index, which the search flag, the
 * icon choice and PLACE_LABELS all rely on.
 */
package zallato.`fun`.myroute.viewmodel.map

import base.BaseViewModel
import usecase.FormatMapAddressUseCase
import app.AppStateHelper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.repository.LocationRepository
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.view.fragment.map.RouteEditArgs
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class RouteEditViewModel(
    state: SavedStateHandle,
    private val getFormattedMapAddressUseCase: FormatMapAddressUseCase,
    private val locationRepository: LocationRepository
) : BaseViewModel() {

    private val args = RouteEditArgs.from(state)

    /**
     * Order is fixed at 0 start, 1 waypoint, 2 goal; the waypoint slot is never checked by the
     * search flag.
     */
    val routeNodes = MutableStateFlow(listOf(args.start, args.waypoint, args.goal))
    /**
     * Starts at -1, which matches none of the three slot indices.
     */
    val selectedIndex = MutableStateFlow(-1)

    // Searching needs both a start (index 0) and a goal (index 2).
    val routeSearchEnabled = flow {
        // Eagerly started, so the value stays current with no collectors; for example [A, null, B]
        // gives true and [A, B, null] gives false.
        routeNodes.collect { value ->
            emit(value[0] != null &&
                    value[2] != null)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    override fun toString(): String {
        return "$CLASS_NAME(routeNodes=${routeNodes.value}, routeSearchEnabled=${routeSearchEnabled.value})"
    }

    fun formatAddress(address: String?) =
        getFormattedMapAddressUseCase.format(address = address, Locale.getDefault())

    // Outside Japan, a place at the current location gets the "unclear" variant of its marker.
    fun getMarkerIcon(index: Int, routePlace: RoutePlace): Int =
        when (AppStateHelper.getResidenceCountries()) {
            // An index with no map entry, such as -1 or 3, falls back to the start icon.
            ResidenceCountries.JAPAN -> MARKER_DRAWABLES[index] ?: R.drawable.ic_map_mark_start
            else -> {
                val location = locationRepository.locationFlow().value
                // Exact double equality, so a point a tiny distance from the current location
                // counts as a different place.
                val isSamePlace = location.latitude == routePlace.lat && location.longitude == routePlace.lng
                when {
                    // Indices outside 0..2 get the start variant.
                    isSamePlace -> when (index) {
                        0 -> R.drawable.ic_map_mark_start_unclear
                        1 -> R.drawable.ic_map_mark_waypoint_unclear
                        2 -> R.drawable.ic_map_mark_goal_pin_unclear
                        else -> R.drawable.ic_map_mark_start_unclear
                    }
                    else -> MARKER_DRAWABLES[index] ?: R.drawable.ic_map_mark_start
                }
            }
        }

    companion object {
        private val CLASS_NAME = RouteEditViewModel::class.simpleName

        /**
         * Ordered to match the slot indices in routeNodes.
         */
        val PLACE_LABELS = listOf(
            R.string.route_edit_start,
            R.string.route_edit_waypoint,
            R.string.route_edit_goal
        )

        private val MARKER_DRAWABLES = mapOf(
            0 to R.drawable.ic_map_mark_start,
            1 to R.drawable.ic_map_mark_waypoint,
            2 to R.drawable.ic_map_mark_goal_pin
        )

    }
}

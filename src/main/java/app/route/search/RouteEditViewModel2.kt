/*
 * Keeps the three slots of a route edit screen (start, waypoint and goal) as one state flow seeded
 * from the saved navigation arguments. Changes go through setRouteNode, which replaces the whole
 * list and then announces the slot index on a shared flow so the list can redraw that row. A
 * derived flow tells whether a search may run, which needs a start and a goal but not a waypoint.
 * The companion's labels and marker icons use the same slot positions.
 */
package app.route.search

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flow
import app.ticket8.LocationRepository
import app.ui6.FontCompatApi29Impl
import jp.co.toyota.myroute.R
import java.io.Serializable
import zallato.`fun`.myroute.data.repository.RoutePlace
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class RouteEditViewModel2(
    state: SavedStateHandle,
    private val getFormattedMapAddressUseCase: FontCompatApi29Impl,
    val locationRepository: LocationRepository
) : ViewModel() {
    // Start, waypoint and goal, each read from the navigation arguments when present
    val routeNodes = MutableStateFlow<List<RoutePlace?>>(
        listOf(
            if (state.contains("start")) {
                // The check runs only when the key is present, and it throws before the read if
                // RoutePlace could not be kept in a SavedStateHandle.
                if (!Parcelable::class.java.isAssignableFrom(RoutePlace::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RoutePlace::class.java)
                ) {
                    throw UnsupportedOperationException(
                        RoutePlace::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null still leaves this slot empty.
                state.get<RoutePlace>("start")
            } else {
                null
            },
            if (state.contains("waypoint")) {
                if (!Parcelable::class.java.isAssignableFrom(RoutePlace::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RoutePlace::class.java)
                ) {
                    throw UnsupportedOperationException(
                        RoutePlace::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                state.get<RoutePlace>("waypoint")
            } else {
                null
            },
            if (state.contains("goal")) {
                if (!Parcelable::class.java.isAssignableFrom(RoutePlace::class.java) &&
                    !Serializable::class.java.isAssignableFrom(RoutePlace::class.java)
                ) {
                    throw UnsupportedOperationException(
                        RoutePlace::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                state.get<RoutePlace>("goal")
            } else {
                null
            }
        )
    )
    /**
     * Starts at -1, which is outside the slot range 0 to 2.
     */
    val selectedIndex = MutableStateFlow(-1)

    /**
     * Eagerly begins collecting at creation, so the value is up to date without subscribers, and
     * it is false until the first list arrives.
     */
    val routeSearchEnabled: StateFlow<Boolean> =
        flow {
            // With three slots, first() is the start and last() is the goal, so the waypoint has
            // no effect; for example [A, null, B] gives true and [A, B, null] gives false.
            routeNodes.collect { nodes ->
                emit(nodes.first() != null && nodes.last() != null)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The slot whose place was replaced, which the list redraws. */
    val changedItemPosition = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /** Puts [place] in the slot at [position] (0 the start, 1 the waypoint, 2 the goal); null empties it. */
    fun setRouteNode(position: Int, place: RoutePlace?) {
        // A new list is built because StateFlow emits only when the value differs by equality, and
        // editing the current list in place would leave it unchanged. A position outside 0 to 2
        // throws IndexOutOfBoundsException.
        routeNodes.value = routeNodes.value.toMutableList().also { it[position] = place }
        // tryEmit never suspends; when no one is collecting, or the single extra buffer slot is
        // full, the position is dropped.
        changedItemPosition.tryEmit(position)
    }

    /** A row's clear button: its slot is emptied, so a cleared start or goal stops the search. */
    fun removeRouteNode(position: Int) = setRouteNode(position, null)

    companion object {
        private val TAG: String? = RouteEditViewModel2::class.simpleName

        // Ordered by slot index, so routeEditLabels[position] names each row.
        val routeEditLabels: List<Int> = listOf(
            R.string.route_edit_start,
            R.string.route_edit_waypoint,
            R.string.route_edit_goal
        )
        // Keyed by the same slot index; indexes outside 0 to 2 map to null.
        val markerIcons = mapOf(
            0 to R.drawable.ic_map_mark_start,
            1 to R.drawable.ic_map_mark_waypoint,
            2 to R.drawable.ic_map_mark_goal_pin
        )
    }

    /**
     * Reads both flows' current values, so it can be called at any time without suspending.
     */
    override fun toString(): String {
        return "${TAG}(routeNodes=${routeNodes.value}, routeSearchEnabled=${routeSearchEnabled.value})"
    }

}

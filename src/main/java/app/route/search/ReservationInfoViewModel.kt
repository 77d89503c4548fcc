/*
 * Reads a reservation-detail list from the saved navigation arguments once, then exposes it as a
 * read-only flow beside two nullable labels that callers set.
 */
package app.route.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.map.support.RouteReservationListArgs2
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteDetailResponse.Point
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReservationInfoViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val infos: StateFlow<List<Point.ResrvDetailInfo>>
    var label: String? = null
    var subLabel: String? = null


    init {
        val temp = RouteReservationListArgs2.fromSavedStateHandle(savedStateHandle)
        // The mutable flow is not kept, so the copied list stays the flow's value for the
        // ViewModel's life.
        infos = MutableStateFlow(temp.list.toList()).asStateFlow()
    }
}

/*
 * Exposes the reservation details passed in navigation arguments as a read-only state flow, fixed
 * at construction. It also holds a key and a filter string that start null and can be set from
 * outside.
 */
package zallato.`fun`.myroute.viewmodel.map

import base.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import zallato.`fun`.myroute.data.entity.route.Point
import zallato.`fun`.myroute.view.fragment.map.RouteReservationArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RouteReservationListViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val args = RouteReservationArgs.from(savedStateHandle)

    /**
     * toList turns the argument collection into the List the flow holds.
     */
    private val _reservationDetails =
        MutableStateFlow<List<Point.ResrvDetailInfo>>(args.reservationDetails.toList())

    val reservationDetails: StateFlow<List<Point.ResrvDetailInfo>> =
        _reservationDetails.asStateFlow()

    var reservationKey: String? = null
    var reservationFilter: String? = null
}

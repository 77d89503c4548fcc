package app.map.support

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.client.rest.response.SearchRouteDetailResponse

/** The route detail's way to the reservation list (routeReservationListFragment) with a point's reservation entries. */
class RouteReservationListArgs(val list: Array<SearchRouteDetailResponse.Point.ResrvDetailInfo?>) : NavDirections {
    override val actionId: Int
        get() = R.id.routeReservationListFragment

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("list", list) }
}

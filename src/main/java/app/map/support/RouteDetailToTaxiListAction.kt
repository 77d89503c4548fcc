/*
 * Carries the seven route, point, time and coordinate strings from the route detail screen to the
 * route taxi list as a navigation action ID and argument bundle. Equality and hashing use the same
 * seven fields, so equal actions also hash alike.
 */
package app.map.support

import android.os.Bundle
import androidx.navigation.NavDirections
import jp.co.toyota.myroute.R

/**
 * Navigation action from the route detail to the route taxi list.
 */
class RouteDetailToTaxiListAction(
    val routeNo: String,
    val pointNo: String,
    val depLat: String,
    val depLng: String,
    val pickupDatetime: String,
    val desLat: String,
    val desLng: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_route_detail_to_route_taxi_list

    /**
     * Builds a fresh Bundle on each read. The keys match the property names, and the coordinates
     * and pickup time stay strings.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("routeNo", routeNo)
            putString("pointNo", pointNo)
            putString("depLat", depLat)
            putString("depLng", depLng)
            putString("pickupDatetime", pickupDatetime)
            putString("desLat", desLat)
            putString("desLng", desLng)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteDetailToTaxiListAction) return false
        // Compares every field by string content, so separately built actions with the same values
        // are equal.
        return routeNo == other.routeNo &&
            pointNo == other.pointNo &&
            depLat == other.depLat &&
            depLng == other.depLng &&
            pickupDatetime == other.pickupDatetime &&
            desLat == other.desLat &&
            desLng == other.desLng
    }

    override fun hashCode(): Int {
        var result = routeNo.hashCode()
        // Each step multiplies by 31 before adding the next field's hash, so field order matters:
        // swapping the depLat and depLng values usually changes the result.
        result = 31 * result + pointNo.hashCode()
        result = 31 * result + depLat.hashCode()
        result = 31 * result + depLng.hashCode()
        result = 31 * result + pickupDatetime.hashCode()
        result = 31 * result + desLat.hashCode()
        result = 31 * result + desLng.hashCode()
        return result
    }

    override fun toString(): String = "ActionRouteDetailToRouteTaxiList(" +
        "routeNo=$routeNo, pointNo=$pointNo, depLat=$depLat, depLng=$depLng, " +
        "pickupDatetime=$pickupDatetime, desLat=$desLat, desLng=$desLng)"
}

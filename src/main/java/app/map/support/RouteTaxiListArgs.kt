/*
 * Reads the taxi list's seven string arguments back from a navigation bundle and fails when any of
 * them is missing.
 */
package app.map.support

import android.os.Bundle
import androidx.navigation.NavArgs

/** The taxi list's arguments (route_taxi_list), as the route detail's taxi button hands them ([RouteDetailToTaxiListAction]). */
data class RouteTaxiListArgs(
    val routeNo: String,
    val pointNo: String,
    val depLat: String,
    val depLng: String,
    val pickupDatetime: String,
    val desLat: String,
    val desLng: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouteTaxiListArgs {
            // Each key must hold a non-null string; an absent, null or non-string value throws
            // IllegalArgumentException naming that key, so no partial arguments are built.
            fun required(name: String) = bundle.getString(name)
                ?: throw IllegalArgumentException("Required argument \"$name\" is missing and does not have an android:defaultValue")
            return RouteTaxiListArgs(
                required("routeNo"), required("pointNo"), required("depLat"), required("depLng"),
                required("pickupDatetime"), required("desLat"), required("desLng"),
            )
        }
    }
}

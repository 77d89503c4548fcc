/*
 * Handles a click on a route pin on the route edit screen. Kinds 0 and 1 both pass the pin to
 * handleMapSpotTap, and any other kind turns the pin into the route's waypoint. Every branch first
 * records the fragment, pin and view with AppContextHolder.
 */
package app.map.support

import android.view.View
import app.route.search.RoutePinInfo
import app.ui7.AppContextHolder
import com.google.firebase.perf.metrics.MetricsDelegate
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment

class RouteEditClickHandler(
    private val fragment: RouteEditFragment,
    private val place: RoutePinInfo,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                AppContextHolder.record(arrayOf(fragment, place, view))
                fragment.handleMapSpotTap(place)
            }
            1 -> {
                AppContextHolder.record(arrayOf(fragment, place, view))
                fragment.handleMapSpotTap(place)
            }
            else -> {
                AppContextHolder.record(arrayOf(fragment, place, view))
                // debug log hook for the tapped button
                MetricsDelegate.broadcastD(arrayOf<Any?>())
                // The waypoint is a new RoutePlace built from the pin's latitude, longitude and
                // name.
                val latLng = place.latLng
                fragment.setWaypoint(RoutePlace(latLng.latitude, latLng.longitude, place.name))
            }
        }
    }
}

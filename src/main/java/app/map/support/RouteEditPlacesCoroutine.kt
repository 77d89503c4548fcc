/*
 * Draws markers for route places on RouteEditFragment's map. whenResumedPlaceMarkers redraws the
 * constructor's place list on every resume of the view lifecycle. addPlaceMarkers waits for the
 * map, clears it, and adds one marker per non-null place. Each marker's icon depends on the
 * place's index, the residence-country setting and the current location. Because the map is
 * cleared first, each run replaces everything drawn on it, not only earlier place markers.
 */
package app.map.support

import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.prefs.AppPrefs
import app.route.search.RouteEditViewModel2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.perf.metrics.h_2
import jp.co.toyota.myroute.R.dimen
import jp.co.toyota.myroute.R.drawable
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`66`.RouteEditFragment

@Suppress("unused")
class RouteEditPlacesCoroutine(
    val fragment: RouteEditFragment,
    public val routePlaces: List<RoutePlace?>
) {
    suspend fun whenResumedPlaceMarkers() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            addPlaceMarkers(routePlaces)
        }
    }

    suspend fun addPlaceMarkers(places: List<RoutePlace?>) {
        places.toString()
        h_2.D()
        // Suspends until the GoogleMap instance is ready.
        val googleMap = fragment.baseMapFragment.awaitMap()

        // Removes all markers, polylines and other overlays before redrawing.
        googleMap.clear()
        places.forEachIndexed { i, p ->
            p ?: return@forEachIndexed
            val viewModel = fragment.routeEditViewModel
            val bgMarkers = RouteEditFragment.searchResultKeys
            val iconDrawables = RouteEditViewModel2.markerIcons
            // For Japanese residence, the icon comes straight from markerIcons by index, falling
            // back to the start icon when the entry is null.
            val isTokyoCountry = AppPrefs.residenceCountries == ResidenceCountries.JAPAN
            @DrawableRes
            val iconResourceId: Int =
                if (isTokyoCountry) iconDrawables[i] ?: drawable.ic_map_mark_start
                else {
                    val pinLocation =
                        viewModel.locationRepository.locationFlow.value
                    // Elsewhere, a place whose coordinates exactly equal the current location gets
                    // an unclear variant: index 0 start, 1 waypoint, 2 goal, and any later index
                    // start. The comparison is exact Double equality.
                    if (pinLocation.latitude == p.lat && pinLocation.longitude == p.lng)
                        when (i) {
                            0 -> drawable.ic_map_mark_start_unclear
                            1 -> drawable.ic_map_mark_waypoint_unclear
                            2 -> drawable.ic_map_mark_goal_pin_unclear
                            else -> drawable.ic_map_mark_start_unclear
                        }
                    else iconDrawables[i] ?: drawable.ic_map_mark_start
                }
            val markerOptions = MarkerOptions()
                .position(LatLng(p.lat, p.lng))
                .icon(
                    fragment.baseMapFragment.createMarkerIcon(iconResourceId, dimen.map_route_marker_icon_size, null)
                )
                .zIndex(10f)
            googleMap.addMarker(markerOptions)
        }
    }
}

/*
 * Builds map pins from the spot arrays held by the fragment's mapViewModel, selects one, adds all
 * of them as markers and, when no candidate was already chosen, fits the camera to them.
 * locationSpotData pins are styled by category; dalvoNiaData items are converted with toDalvoNia.
 */
package app.map.support

import app.category.CategoryTag
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import zallato.`fun`.myroute.view.fragment.map.ViewOnAMapFragment
import app.map2.MapPinItem
import app.map2.categoryColorStyle
import app.map2.categoryIconStyle
import app.map2.categoryPinStyle
import app.map2.toSpotCategory
import app.map2.toDalvoNia

class ShowSpotsOnMapLambda(private val fragment: ViewOnAMapFragment) {

    suspend operator fun invoke() {
        var mapPins: List<MapPinItem>? = null
        val navArgs =
            fragment.mapViewModel

        navArgs.locationSpotData?.let { spots ->
            mapPins = spots.map { spot ->
                val routeTag = spot.myRouteTag?.firstOrNull() ?: CategoryTag.OTHER
                // lat and lng are force-unwrapped, so a spot missing either throws here.
                MapPinItem(
                    spot, LatLng(spot.lat!!.toDouble(), spot.lng!!.toDouble()),
                    categoryIconStyle(routeTag.toSpotCategory()),
                    categoryPinStyle(routeTag.toSpotCategory()),
                    categoryColorStyle(routeTag.toSpotCategory()),
                )
            }
        }
        // When both arrays are set, this list replaces the one built above.
        navArgs.dalvoNiaData?.let { spots ->
            mapPins = spots.map { spot -> spot.toDalvoNia() }
        }

        // A null or empty list leaves the map untouched.
        mapPins?.takeIf { it.isNotEmpty() }?.let { pins ->
            fragment.baseMapFragment!!.mapViewModel.selectPin(
                if (fragment.spotViewModel.candidates.isEmpty()) {
                    pins.first()
                } else {
                    fragment.spotViewModel.candidates.first() as MapPinItem
                }
            )

            fragment.baseMapFragment!!.addMarkers(pins, null) { }

            // Fitting happens only without candidates. For example, pins at latitudes 35.1 and
            // 35.4 and longitudes 139.2 and 139.8 give bounds spanning exactly those extremes.
            if (fragment.spotViewModel.candidates.isEmpty()) {
                val ltnng: LatLngBounds.Builder = LatLngBounds.builder()
                pins.forEach { ltnng.include(it.position) }
                fragment.baseMapFragment!!.animateToBounds(ltnng.build(), null)
            }
        }
    }
}

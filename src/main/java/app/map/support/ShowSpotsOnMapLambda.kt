package app.map.support

import app.ticket8.DispatchLambda
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import zallato.`fun`.myroute.view.fragment.map.ViewOnAMapFragment
import app.map2.MapPinItem
import mapmarker.categoryColorStyle
import mapmarker.categoryIconStyle
import mapmarker.categoryPinStyle
import mapmarker.toSpotCategory
import mapmarker.toTargetSpot

class ShowSpotsOnMapLambda(private val fragment: ViewOnAMapFragment) {

    suspend operator fun invoke() {
        var mapPins: List<MapPinItem>? = null
        val navArgs =
            fragment.mapViewModel.value as ViewOnAMapFragmentArgs

        navArgs.locationSpotData?.let { spots ->
            mapPins = spots.map { spot ->
                val routeTag = spot.myRouteTag?.firstOrNull()!!
                MapPinItem(
                    tag = spot, position = LatLng(spot.lat!!.toDouble(), spot.lng!!.toDouble()),
                    icon = routeTag.toSpotCategory().categoryIconStyle(),
                    pin = routeTag.toSpotCategory().categoryPinStyle(),
                    color = routeTag.toSpotCategory().categoryColorStyle(),
                )
            }
        }
        // If both arrays are set, the target spots replace the location pins built above, because
        // mapPins is reassigned.
        navArgs.dalvoNiaData?.let { spots ->
            mapPins = spots.map { spot -> spot.toTargetSpot() }
        }

        // Nothing is selected, drawn or moved when neither array is set or the chosen one is
        // empty.
        mapPins?.takeIf { it.isNotEmpty() }?.let { pins ->
            fragment.baseMapFragment!!.selectPin(
                if (fragment.spotViewModel.selectedPins.isEmpty()) {
                    pins.first()
                } else {
                    fragment.spotViewModel.selectedPins.first()
                }
            )

            fragment.baseMapFragment!!.addMarkers(pins, null, DispatchLambda(22))

            // The camera fits all pins only when nothing was selected before, so an existing
            // selection is not overridden by the bounds animation.
            if (fragment.spotViewModel.selectedPins.isEmpty()) {
                val ltnng: LatLngBounds.Builder = LatLngBounds.builder()
                pins.forEach { ltnng.include(it.position) }
                fragment.baseMapFragment!!.animateToBounds(ltnng.build(), null)
            }
        }
    }
}

/*
 * Re-centres the map camera on the view model's current location with the given bearing, keeping
 * the zoom of the value map.f() returns, then passes the bearing to selectedOverlay.
 */
package app.map.support

import com.google.android.gms.maps.model.CameraPosition
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment

class CameraBearingUpdater(val fragment: BaseMapFragment) {
    fun update(bearing: Float) {
        fragment.googleMap?.let { map ->
            map.f()?.let { current ->
                val location = fragment.mapViewModel.locationHolder.location.value
                val position = CameraPosition.builder().target(location).zoom(current.zoom).tilt(fragment.zoomLevel).bearing(bearing).build()
                fragment.googleMap?.i(ve.x1_2.b(position))
            }
        }
        // This sits outside the map check, so the overlay gets the bearing even when googleMap is
        // null.
        fragment.selectedOverlay?.h(bearing)
    }
}

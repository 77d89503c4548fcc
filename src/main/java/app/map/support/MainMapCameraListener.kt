/*
 * When the map camera stops moving, this pushes the map's current camera position into the map
 * view model.
 */
package app.map.support

import zallato.`fun`.myroute.view.fragment.map.MainMapFragment
import mapcore.CameraIdleListener

class MainMapCameraListener(
    val fragment: MainMapFragment
) : CameraIdleListener {
    override fun onCameraIdle() {
        // The map fragment must already be set, or the !! throws. If the map itself is null,
        // nothing is updated.
        val position = fragment.mapFragment!!.googleMap?.cameraPosition
        if (position != null) {
            fragment.getMapViewModel().updateCameraPosition(position)
            return
        }
    }
}

/*
 * Forwards Google Maps camera and marker events to the owning BaseMapFragment and its view model.
 */
package app.map.support

import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
import com.google.android.gms.maps.model.Marker
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment

class MapEventHandler(val mapFragment: BaseMapFragment) : OnCameraMoveStartedListener, OnMarkerClickListener {

    override fun onCameraMoveStarted(i: Int) {
        // Only user gestures turn auto-follow off; camera moves started by the app or by API
        // animations leave it unchanged.
        if (i == OnCameraMoveStartedListener.REASON_GESTURE) {
            mapFragment.mapViewModel.setAutoFollow(false)
            mapFragment.mapViewModel.onUserCameraMove()
        }
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        mapFragment.onMarkerClickListener?.invoke(marker)
        // Returning true consumes the click even when no listener is set, so the map's default
        // centering and info window never run.
        return true
    }
}

package app.map.support

import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment

/**
 * Suspending collector for [BaseMapFragment]: action 0 hands a [MapOverlayState] to the fragment's overlay,
 * any other action moves the fragment's location marker to a [LatLng].
 */
public class MapFragmentSuspendLambda(
    private val fragment: BaseMapFragment,
    private val action: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // The value's type must match the action, or the cast throws ClassCastException.
                val state = value as MapOverlayState
                // If there is no overlay, the update is skipped.
                fragment.overlay?.update(state.content)
            }
            else -> {
                val position = value as LatLng
                fragment.locationMarker?.position = position
            }
        }
    }
}

package app.map.support

import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment

/**
 * Outside the build: app.walkthrough.lambdas.WalkThroughCallbacks' map mode, moved here as it stood; BaseMapFragment
 * (its location toggle's fragment) is in no file. Nothing constructs it.
 */
class MapLocationResultCallback(val doNothingAhead: Any) : g.c_2<Any> {
    override fun a(result: Any) {
            val fragment = doNothingAhead as BaseMapFragment
            val enable = result as Boolean
            // false changes nothing, so location is never switched off here.
            if (enable) {
                fragment.locationEnabled = true
                // When a listener is set, locationButton must be non-null.
                if (fragment.onLocationButtonClickListener != null) {
                    fragment.setLocationButton(
                        fragment.locationButton!!,
                        fragment.onLocationButtonClickListener
                    )
                }
                fragment.updateLocationLayer()
            }
    }
}

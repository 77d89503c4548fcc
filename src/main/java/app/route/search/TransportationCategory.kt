/*
 * Pairs a transportation category with a fixed camera position; its text form is labeled
 * Transportation rather than using the class name.
 */
package app.route.search

import com.google.android.gms.maps.model.CameraPosition

data class TransportationCategory(val item: app.spot.TransportationCategory, val position: CameraPosition) :
    CameraPositionSource() {
    override fun getCameraPosition(): CameraPosition {
        return position
    }

    override fun toString(): String = "Transportation(item=$item, position=$position)"
}

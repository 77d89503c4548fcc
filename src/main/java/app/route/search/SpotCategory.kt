/*
 * Pairs spot-category info with a fixed camera position, which it returns as its camera position.
 */
package app.route.search

import app.spot.SpotCategoryInfo
import com.google.android.gms.maps.model.CameraPosition

data class SpotCategory(val item: SpotCategoryInfo, val position: CameraPosition) :
    CameraPositionSource() {
    override fun getCameraPosition(): CameraPosition {
        return position
    }
}

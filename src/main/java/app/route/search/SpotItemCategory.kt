/*
 * Pairs spot-category info with a fixed camera position as a camera-position reader; its text form
 * is labeled SpotCategory.
 */
package app.route.search

import app.spot.SpotCategoryInfo
import com.google.android.gms.maps.model.CameraPosition

data class SpotItemCategory(val item: SpotCategoryInfo, val position: CameraPosition) : CameraPositionReader() {
    override fun getCameraPosition(): CameraPosition {
        return position
    }

    override fun toString(): String = "SpotCategory(item=$item, position=$position)"
}

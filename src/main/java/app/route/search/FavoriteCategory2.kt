/*
 * Holds one camera position and returns it as cameraPosition; toString labels the value
 * FavoriteCategory.
 */
package app.route.search

import com.google.android.gms.maps.model.CameraPosition

data class FavoriteCategory2(val position: CameraPosition) : CameraPositionReader() {
    override val cameraPosition: CameraPosition get() = position

    override fun toString(): String = "FavoriteCategory(position=$position)"
}

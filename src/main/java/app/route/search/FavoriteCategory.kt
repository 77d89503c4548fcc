/*
 * Wraps a titled camera position so it can act as a CameraPositionSource, returning the stored
 * position.
 */
package app.route.search

import com.google.android.gms.maps.model.CameraPosition

data class FavoriteCategory(
    val title: String,
    val position: CameraPosition
) : CameraPositionSource() {
    override val cameraPosition: CameraPosition
        get() = position
}

/*
 * Pairs a group id with a camera position, which cameraPosition returns unchanged.
 */
package app.route.search

import com.google.android.gms.maps.model.CameraPosition

data class GroupCategory(val groupId: String, val position: CameraPosition) : CameraPositionReader() {
    override val cameraPosition: CameraPosition get() = position
}

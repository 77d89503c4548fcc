/*
 * Pairs a title and a group id with a camera position, which cameraPosition returns unchanged. Its
 * toString uses the GroupCategory label.
 */
package app.route.search

import com.google.android.gms.maps.model.CameraPosition

data class TitledGroupCategory(val title: String, val groupId: String, val position: CameraPosition) : CameraPositionSource() {
    override val cameraPosition: CameraPosition get() = position

    override fun toString(): String =
        "GroupCategory(title=$title, groupId=$groupId, position=$position)"
}

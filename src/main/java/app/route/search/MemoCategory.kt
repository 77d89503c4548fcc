package app.route.search

import com.google.android.gms.maps.model.CameraPosition

data class MemoCategory(val title: String, val position: CameraPosition) : CameraPositionSource() {
    /**
     * Always mirrors position; a new position needs a new instance.
     */
    override val cameraPosition: CameraPosition get() = position
}

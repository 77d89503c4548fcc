/*
 * Wraps a fixed camera position as a camera-position reader whose text form is labeled
 * MemoCategory.
 */
package app.route.search

import com.google.android.gms.maps.model.CameraPosition

data class MemoCategory2(val position: CameraPosition) : CameraPositionReader() {
    override fun getCameraPosition(): CameraPosition {
        return position
    }

    override fun toString(): String = "MemoCategory(position=$position)"
}

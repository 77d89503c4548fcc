/*
 * Records the map mode for a reported type code and marks the controller's view state as loading.
 */
package map.camera

import maps.CameraMoveStartListener

/**
 * 受け取ったコードから地図モードを更新し、読み込み中の状態にする。
 */
class MapModeListener(
    private val owner: MapController,
) : CameraMoveStartListener {

    override fun onMapTypeChanged(code: Int) {
        // Codes that no MapMode matches fall back to UNKNOWN.
        owner.viewState.mapMode.value =
            MapMode.values().firstOrNull { mode -> mode.code == code } ?: MapMode.UNKNOWN
        owner.viewState.loading.value = true
    }
}

/*
 * Finishes a camera move by dispatching on kind. For kind 0, target is a MapController whose view
 * state stops loading and takes the controller's camera position. For kind 1 or any other value,
 * the live map camera is read from a ShareReserveMapFragment or a RouteEditFragment and passed to
 * that fragment's view model. target must be the class that kind selects, or the cast throws
 * ClassCastException.
 */
package map.camera

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share.ShareReserveMapFragment
import zallato.`fun`.myroute.view.fragment.map.RouteEditFragment
import kotlinx.coroutines.launch

/**
 * 地図の移動完了後に実行するコールバック。
 * 状態更新・VMへの通知など、後処理を担う。
 */
class CameraPositionCallback(
    private val target: Any,
    private val kind: Int,
) : GoogleMap.OnCameraIdleListener {
    override fun run() {
        when (kind) {
            0 -> {
                // MapController: カメラ移動完了後に状態を更新
                val ctrl = target as MapController
                val state = ctrl.viewState
                state.loading.value = false
                state.cameraPosition.value = ctrl.cameraController.cameraPosition
            }
            1 -> {
                // ShareReserveMapFragment: カメラ位置をVMに反映
                val fragment = target as ShareReserveMapFragment
                // When the map or its camera position is null, no update is sent; mapFragment
                // itself must be non-null or !! throws.
                fragment.mapFragment!!.googleMap?.cameraPosition?.let { position ->
                    val vm = fragment.viewModel
                    // updateCamera runs in a coroutine, so it may finish after run returns.
                    vm.viewModelScope.launch {
                        vm.updateCamera(position)
                    }
                }
            }
            else -> {
                // RouteEditFragment: カメラ位置を検索VMに反映
                val fragment = target as RouteEditFragment
                fragment.baseMapFragment.googleMap?.cameraPosition?.let { position ->
                    val vm = fragment.searchViewModel
                    vm.viewModelScope.launch {
                        vm.updateCamera(position)
                    }
                }
            }
        }
    }
}

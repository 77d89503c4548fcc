/*
 * Pushes a snapshot's camera target and zoom level into the view model as strings, but only when
 * the view model agrees an update is needed.
 */
package zallato.`fun`.myroute.viewmodel.map

import camera.ZoomLevelConverter

internal class CameraIdleCollector(private val viewModel: MainMapViewModel) {
    suspend operator fun invoke(cameraSnapshot: MainMapViewModel.SearchOptions?) {
        // A null snapshot or a false from shouldUpdateCameraPosition leaves the view model
        // untouched.
        if (cameraSnapshot != null && viewModel.shouldUpdateCameraPosition(cameraSnapshot)) {
            val position = cameraSnapshot.cameraPosition
            val target = position.target
            val zoomLevel = ZoomLevelConverter.toLevel(position.zoom)
            viewModel.updateCameraPosition(
                target.latitude.toString(),
                target.longitude.toString(),
                zoomLevel.toString()
            )
        }
    }
}

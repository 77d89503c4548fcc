/*
 * Copies a camera position into the view model's route selection or into its camera position
 * value.
 */
package app.map3

import com.google.android.gms.maps.model.CameraPosition

fun updateRouteSelection(present: MapViewModel, pos: CameraPosition) {
    present.routeSelection.value = pos
}

fun updateCameraPosition(view: MapViewModel, pos: CameraPosition) {
    view.cameraPosition.value = pos
}

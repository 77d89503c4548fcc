/*
 * Reacts to a compass on/off flag for a map fragment. Mode 0 only sets the location button's image
 * level. Any other mode swaps the button image and either turns the compass on or turns it off. On
 * adds a flat marker at the current location, sensor listeners and a 500 ms value animation. Off
 * restores the my-location layer, removes the marker, pauses the compass and animates the camera
 * tilt to 1. The fragment's selectedOverlay keeps the compass marker between calls, so each on
 * call first removes the previous marker and the off call clears it.
 */
package app.map.support

import android.animation.ValueAnimator
import android.hardware.Sensor
import android.hardware.SensorManager
import app.ui7.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.textfield.h_2
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment

class MapCompassFlowCollector(
    private val fragment: BaseMapFragment,
    private val mode: Int
) {
    suspend fun run(isCompass: Boolean) {
        val baseMapFragment = this.fragment
        // Mode 0 only updates the button level; mode 1 switches compass mode on or off
        if (this.mode == 0) {
            val binding = baseMapFragment.locationButton
            if (binding != null) {
                binding.setImageLevel(if (isCompass) 1 else 0)
            }
            return
        }
        val binding = baseMapFragment.locationButton
        if (binding != null) {
            binding.setImageResource(if (isCompass) R.drawable.ic_common_compass_blue else R.drawable.button_current_location)
        }
        if (isCompass) {
            // setMyLocationEnabled throws SecurityException without location permission, so the
            // layer is changed only when permission is held and is otherwise left as it is.
            if (baseMapFragment.hasLocationPermission()) {
                baseMapFragment.googleMap?.setMyLocationEnabled(false)
            }
            // The cast needs a non-null current location. A null value throws here, before any
            // marker is changed.
            val latLng = baseMapFragment.mapViewModel.locationState.latLng.value as LatLng
            val marker = baseMapFragment.selectedOverlay
            if (marker != null) {
                marker.remove()
            }
            val markerOptions = MarkerOptions()
            markerOptions.position(latLng)
            markerOptions.flat(true)
            // Flat makes the marker lie on the map surface. The anchor places the point that is
            // horizontally centred and three quarters of the way down the icon on the location.
            markerOptions.anchor(0.5f, 0.75f)
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_common_compass_blue_mini))
            // If googleMap is null this stores null, so the off path then has no marker to remove.
            baseMapFragment.selectedOverlay = baseMapFragment.googleMap?.addMarker(markerOptions)
            val mapCompass = baseMapFragment.mapCompass
            if (mapCompass != null) {
                val sensorManager = mapCompass.sensorManager
                sensorManager.registerListener(mapCompass, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME)
                sensorManager.registerListener(mapCompass, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME)
            }
            val valueAnimatorOfFloat = ValueAnimator.ofFloat(1.0f, 45.0f)
            valueAnimatorOfFloat.addUpdateListener(h_2(baseMapFragment, 3))
            valueAnimatorOfFloat.setDuration(500L)
            valueAnimatorOfFloat.start()
            return
        }
        if (baseMapFragment.hasLocationPermission()) {
            baseMapFragment.googleMap?.setMyLocationEnabled(true)
        }
        baseMapFragment.selectedOverlay?.remove()
        baseMapFragment.selectedOverlay = null
        baseMapFragment.mapCompass?.pause()
        baseMapFragment.zoomLevel = 1.0f
        val googleMap = baseMapFragment.googleMap
        if (googleMap != null) {
            val cameraPosition = googleMap.getCameraPosition()
            if (cameraPosition != null) {
                val latLng2 = cameraPosition.target
                val zoom = cameraPosition.zoom
                // Keeps the current target, zoom and bearing and changes only tilt to 1. For
                // example, zoom 15 and bearing 90 stay as they are. The move is animated over 500
                // ms with no callback.
                val cameraPosition2 = CameraPosition(latLng2, zoom, 1.0f, cameraPosition.bearing)
                val googleMap2 = baseMapFragment.googleMap
                if (googleMap2 != null) {
                    val cameraUpdateNewCameraPosition = CameraUpdateFactory.newCameraPosition(cameraPosition2)
                    googleMap2.animateCamera(cameraUpdateNewCameraPosition, 500, null)
                }
            }
        }
    }
}

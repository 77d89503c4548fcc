// app.ticket6 NoOpStateCallback, ComboStateCallback: CameraX's no-op and combined camera device callbacks (private in camera-camera2's CameraDeviceStateCallbacks), as app/ui8/LabelKt.kt's combineStateCallbacks builds them; plain forwarding classes.
package app.ticket6

import android.hardware.camera2.CameraDevice

class NoOpStateCallback : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {}
    override fun onDisconnected(camera: CameraDevice) {}
    override fun onError(camera: CameraDevice, error: Int) {}
}

class ComboStateCallback(private val callbacks: List<CameraDevice.StateCallback>) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) = callbacks.forEach { it.onOpened(camera) }
    override fun onClosed(camera: CameraDevice) = callbacks.forEach { it.onClosed(camera) }
    override fun onDisconnected(camera: CameraDevice) = callbacks.forEach { it.onDisconnected(camera) }
    override fun onError(camera: CameraDevice, error: Int) = callbacks.forEach { it.onError(camera, error) }
}

// w.d_2, w.e_2: stand-ins for Camera2's CameraManagerCompat and its base implementation under their renamed names
// (camera-camera2 isn't in the build; the camera is a device, not rebuilt): e_2 holds the platform camera manager.
package w

import android.content.Context
import android.hardware.camera2.CameraManager

class e_2(context: Context, @JvmField val extra: Any?) {
    @JvmField val cameraManager: CameraManager? = context.getSystemService(CameraManager::class.java)
}

class d_2(@JvmField val impl: e_2)

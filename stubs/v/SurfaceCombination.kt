// v.q0_2: stand-in for Camera2's supported surface combination of one camera under its renamed name (camera-camera2 isn't
// in the build; the camera is a device, not rebuilt): it holds the camera id, the shared manager and profile helper.
package v

import android.content.Context

class q0_2(
    @JvmField val context: Context,
    @JvmField val cameraId: String,
    @JvmField val cameraManager: w.d_2,
    @JvmField val profileHelper: lh.l,
)

// camera.DeviceQuirkRegistry: CameraX camera2's DeviceQuirks (the device's quirk list) under a renamed name; a plain
// stand-in over the no-quirk list (the camera is a device, not rebuilt).
package camera

import androidx.camera.core.impl.o1_2

object DeviceQuirkRegistry {
    @JvmField val quirks = o1_2()
}

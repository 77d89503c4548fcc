// w.b_2: Camera2's CameraCharacteristicsCompat (a = get(key)) under its renamed name, over the platform characteristics.
package w

import android.hardware.camera2.CameraCharacteristics

class b_2(private val characteristics: CameraCharacteristics?) {
    fun a(key: CameraCharacteristics.Key<*>): Any? = characteristics?.get(key)
}

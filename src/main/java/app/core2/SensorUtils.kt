/*
 * Creates a SensorOrientationListener only when the device lists both an accelerometer and a
 * magnetic field sensor. If either is absent, or no SensorManager is available, it returns null
 * and callers must handle that.
 */
package app.core2

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.LifecycleCoroutineScope
import app.category.SensorOrientationListener

internal fun createMotionSensors(context: Context, scope: LifecycleCoroutineScope): SensorOrientationListener? {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return null
    val allSensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
    val existingSensorTypes = allSensors.mapTo(ArrayList(allSensors.size)) { it.type }
    if (!existingSensorTypes.containsAll(listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD))) return null
    return SensorOrientationListener(sensorManager, scope)
}

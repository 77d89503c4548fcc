/*
 * Smooths accelerometer and magnetometer readings and publishes the device heading as a flow. Each
 * event updates one filtered array, and both arrays are turned into a rotation matrix and then
 * angles. The angle array is emitted, and orientationZ takes the azimuth from it; stop ends
 * delivery.
 */
package app.category

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * センサーの向き検出
 *
 * @property sensorManager SensorManager
 * @property scope CoroutineScope
 */
internal class SensorOrientationListener(
    private val sensorManager: SensorManager,
    private val scope: CoroutineScope,
) : SensorEventListener {
    /**
     * ローパスフィルター用 (Magnetic Field)
     */
    private val magneticFiltered = FloatArray(3)

    /**
     * ローパスフィルター用 (Accelerometer)
     */
    private val accelerometerFiltered = FloatArray(3)

    /**
     * Rotation matrix
     */
    private val rotationMatrix = FloatArray(9)

    /**
     * Holds azimuth, pitch and roll in radians, overwritten by getOrientation on every event; the
     * same array instance is emitted each time.
     */
    private val orientationAngles = FloatArray(3)

    /**
     * センサー配列を保持するフロー
     */
    private val sensorFlow = MutableSharedFlow<FloatArray>(
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * 端末の向き (オリエンテーション)
     * 0f は北を示し、それ以外は端末の向き
     */
    val orientationZ = sensorFlow.map { orientationAngles[0] }.shareIn(scope, SharingStarted.Lazily)

    /**
     * センサーリスナーを解除する
     */
    fun stop() {
        // Removes this listener from every sensor it was registered for with this manager.
        sensorManager.unregisterListener(this)
    }

    /**
     * センサー値が更新されたとき
     *
     * @param event SensorEvent
     */
    override fun onSensorChanged(event: SensorEvent) {
        // Each reading contributes 3 percent: from a zero start, one accelerometer value of 10
        // moves the filtered value to 0.3, so the output settles over many events.
        val alpha = 0.97f

        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                val values = event.values.clone()
                for (i in values.indices) {
                    accelerometerFiltered[i] = accelerometerFiltered[i] * alpha + (1 - alpha) * values[i]
                }
                accelerometerFiltered.copyInto(accelerometerFiltered)
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                val values = event.values.clone()
                for (i in values.indices) {
                    magneticFiltered[i] = magneticFiltered[i] * alpha + (1 - alpha) * values[i]
                }
                magneticFiltered.copyInto(magneticFiltered)
            }
        }

        // No inclination matrix is requested, and this runs after any sensor type, using whatever
        // both filtered arrays currently hold.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerFiltered, magneticFiltered)
        SensorManager.getOrientation(rotationMatrix, orientationAngles)

        scope.launch {
            // The buffer of two with DROP_OLDEST lets emit return without waiting for slow
            // collectors, which may then miss intermediate headings.
            sensorFlow.emit(orientationAngles)
        }
    }

    /**
     * センサー精度が変更されたとき
     *
     * @param sensor Sensor?
     * @param accuracy Int
     */
    override fun onAccuracyChanged(
        sensor: Sensor?,
        accuracy: Int,
    ) {
    }
}

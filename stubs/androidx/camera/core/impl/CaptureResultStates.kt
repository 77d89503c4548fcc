// Stand-in for CameraX's capture result under its renamed names (camera-core isn't served; no camera is there, so no
// capture result ever arrives): r_2, the result (a = its tag bundle e2_2, b = timestamp, f/i/l = the white balance,
// exposure and focus states q_2/o_2/p_2, j = the platform result), with the states that the code reads.
package androidx.camera.core.impl

import android.hardware.camera2.CaptureResult

/** A tag bundle: its tags (a); b is the empty one. */
open class e2_2(@JvmField val a: android.util.ArrayMap<String, Any?>) {
    companion object {
        @JvmField val b = e2_2(android.util.ArrayMap())
    }
}

enum class o_2 { UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED }

enum class p_2 { UNKNOWN, INACTIVE, SCANNING, PASSIVE_FOCUSED, PASSIVE_NOT_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED }

enum class q_2 { UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED }

interface r_2 {
    fun a(): e2_2
    fun b(): Long
    fun f(): q_2
    fun i(): o_2
    fun j(): CaptureResult
    fun l(): p_2
}

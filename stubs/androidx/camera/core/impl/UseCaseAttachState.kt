// Stand-in for CameraX's internal use-case attach state (camera-core isn't served; no camera is there, so no
// use case is ever attached): the validating builder (x1_2) of the session configs (the app's y1_2.java),
// a use case's config (i2_2), stream spec (h_2), attach info (g2_2), and the subtitle output (b0_2) that R8 filed here.
package androidx.camera.core.impl

class i2_2
class h_2
interface b0_2

/** Collects the session configs of the attached use cases. */
class x1_2 {
    @JvmField val configs = ArrayList<y1_2>()
    fun a(sessionConfig: y1_2) { configs.add(sessionConfig) }
}

/** One use case's state: e = attached, f = active. */
class g2_2(
    @JvmField val a: y1_2,
    @JvmField val b: i2_2,
    @JvmField val c: h_2,
    @JvmField val d: List<*>,
) {
    @JvmField var e = false
    @JvmField var f = false
}

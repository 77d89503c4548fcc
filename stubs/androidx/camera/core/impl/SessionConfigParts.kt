// Stand-in for the CameraX pieces that the app's session config (y1_2.java) builds on (camera-core isn't served;
// no camera is there, so no surface is ever made): the capture config j0, the options bundle i1_2 and its mutable form
// c1_2, the mutable tag bundle e1_2, an output config f_2 (a = its surface, b = the surfaces shared with it), the
// deferrable surface n0_2 and the session's error listener u1_2.
package androidx.camera.core.impl

class n0_2

class f_2(@JvmField val a: n0_2, @JvmField val b: List<n0_2>)

interface u1_2

/** An options bundle; a() copies another bundle's options. */
open class i1_2(@JvmField val options: Map<Any?, Any?>) {
    companion object {
        @JvmStatic fun a(config: i1_2): i1_2 = i1_2(LinkedHashMap(config.options))
    }
}

/** A mutable options bundle; d() makes an empty one. */
class c1_2 : i1_2(LinkedHashMap()) {
    companion object {
        @JvmStatic fun d(): c1_2 = c1_2()
    }
}

/** A mutable tag bundle; a() makes an empty one. */
class e1_2 : e2_2(android.util.ArrayMap()) {
    companion object {
        @JvmStatic fun a(): e1_2 = e1_2()
    }
}

/** A capture request's config: its surfaces, options, template, callbacks and tags. */
class j0(
    surfaces: List<*>,
    options: i1_2,
    templateType: Int,
    callbacks: List<*>,
    useRepeatingSurface: Boolean,
    tagBundle: e2_2,
    captureResult: r_2?,
) {
    companion object {
        /** An option key of the capture config (the session config reads it). */
        @JvmField val h = Any()
    }
}

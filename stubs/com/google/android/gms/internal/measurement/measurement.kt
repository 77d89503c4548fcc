// Stand-ins for classes R8 filed under this package: og_2 is a per-process flag, set once the start screen has been shown.
package com.google.android.gms.internal.measurement

object og_2 {
    @Volatile
    private var shown = false

    /** Whether the start screen has been shown in this process. */
    @JvmStatic
    fun a(): Boolean = shown

    @JvmStatic
    fun b() {
        shown = true
    }
}

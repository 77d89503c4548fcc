// app.perf.PerfLogger: one more name of the app's log facade (h_2, stubs/com/google/firebase/perf/metrics), with the
// members that its callers use under this name; like h_2 it logs nothing.
package app.perf

import com.google.firebase.perf.metrics.h_2

object PerfLogger {
    /** The facade itself, under the names the callers reach it by. */
    @get:JvmName("logger")
    val logger get() = this
    @JvmField val metrics = this
    @JvmField val tracker = this

    @JvmStatic fun getLogger() = this
    @JvmStatic fun log(vararg args: Any?) = h_2.h(*args)
    @JvmStatic fun d(vararg args: Any?) = h_2.d(*args)
    @JvmStatic fun D(vararg args: Any?) = h_2.D(*args)
}

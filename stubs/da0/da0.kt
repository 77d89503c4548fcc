// da0: PerfLogger and AppLog, more names of the app's log facade, handed to h_2 (stubs/com/google/firebase/perf/metrics), which logs nothing.
package da0

import com.google.firebase.perf.metrics.h_2

object PerfLogger {
    @JvmStatic val logger get() = h_2.Companion
    @JvmStatic val delegate get() = h_2.Companion
}

typealias AppLog = h_2

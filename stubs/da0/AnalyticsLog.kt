// da0.a_2: the log facade (h_2, stubs/com/google/firebase/perf/metrics) under the name the analytics posts hand it by.
package da0

import com.google.firebase.perf.metrics.h_2

object a_2 {
    @JvmField val a = h_2.Companion
}

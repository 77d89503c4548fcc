// perf.PerfLogger: one more name of the app's log facade (h_2, stubs/com/google/firebase/perf/metrics); its metricsDelegate is
// the facade instance that CommonHelpers.reportMetric takes. Like h_2 it logs nothing.
package perf

import com.google.firebase.perf.metrics.h_2

object PerfLogger {
    val metricsDelegate = h_2()
}

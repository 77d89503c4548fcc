// Maps logging.PerformanceData.localAnalytics, one more name of the app's log facade, onto h_2 (stubs/com/google/firebase/perf/metrics).
package logging

import com.google.firebase.perf.metrics.h_2

object PerformanceData {
    val localAnalytics = h_2.Companion
}

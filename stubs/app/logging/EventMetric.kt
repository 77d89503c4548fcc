// app.logging.reportMetric: the log facade's event call (h_2.D, stubs/com/google/firebase/perf/metrics) in the extension form that
// the ticket receive screen calls it (PerfLogger.INSTANCE.reportMetric); like h_2 it logs nothing.
package app.logging

import com.google.firebase.perf.metrics.h_2

fun h_2.Companion.reportMetric(args: Array<Any?>, eventName: String, params: Map<String, Any?>) = h_2.D(*args)

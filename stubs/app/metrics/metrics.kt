// app.metrics.reportMetric: the log facade's event call (h_2.D, stubs/com/google/firebase/perf/metrics) under one more name; like h_2 it logs nothing.
package app.metrics

import com.google.firebase.perf.metrics.h_2

fun reportMetric(facade: Any, args: Array<Any>, eventName: String, params: Map<String, Any?>) = h_2.D(*args)

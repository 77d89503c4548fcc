// logging.Logger: one more name of the app's log facade (h_2, stubs/com/google/firebase/perf/metrics); like h_2 it logs nothing.
package logging

typealias Logger = com.google.firebase.perf.metrics.h_2

/** The same facade under the name the error screens log their composition with (DebugLog.logger.D()). */
typealias DebugLog = PerfLogger

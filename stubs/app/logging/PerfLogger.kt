// Maps app.logging.PerfLogger, one more name of the app's log facade, onto h_2 (stubs/com/google/firebase/perf/metrics).
package app.logging

typealias PerfLogger = com.google.firebase.perf.metrics.h_2

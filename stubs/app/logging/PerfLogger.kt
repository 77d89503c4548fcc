// Maps app.logging.PerfLogger, one more name of the app's log facade, onto h_2 (stubs/com/google/firebase/perf/metrics),
// and app.logging.LogManager onto WorkManager's Logger (get: the served logger, log: its debug level).
package app.logging

typealias PerfLogger = com.google.firebase.perf.metrics.h_2

class LogManager private constructor(private val logger: androidx.work.Logger) {
    fun log(tag: String, message: String) = logger.debug(tag, message)

    companion object {
        @JvmStatic fun get() = LogManager(androidx.work.Logger.get())
    }
}

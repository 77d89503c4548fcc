// logging.PerfLogger: one more name of the app's log facade (h_2, stubs/com/google/firebase/perf/metrics), with the
// members that its callers use under this name; like h_2 it logs nothing.
package logging

import com.google.firebase.perf.metrics.h_2

object PerfLogger {
    val metricsDelegate get() = this
    /** The h_2 instance that CompositeHandler and EventLogger hand to CommonHelpers.reportMetric. */
    val metrics = h_2()
    val logger get() = this
    val instance get() = this
    /** The facade under this name (the home's my-ticket tap hands it to tracking.EventTracker). */
    val tree get() = this

    /** h_2.m under this name (ContentsRepository logs a failed fetch with it). */
    fun m(vararg args: Any?) = h_2.m(*args)

    /** h_2.e under this name (BannerAdFactory logs a failed ad setup with it). */
    fun logError(vararg args: Any?) = h_2.e(*args)

    /** h_2.e under its own name (MyStationRepository logs a failed fetch with it). */
    fun e(vararg args: Any?) = h_2.e(*args)

    /** h_2.D and h_2.l under these names (KarteAttributes logs the attributes it sends). */
    fun D(vararg args: Any?) = h_2.D(*args)
    fun l(vararg args: Any?) = h_2.l(*args)

    /** h_2.D under this name (the map route tap's debug line, app/analytics4/MapRouteTapEvent.kt). */
    fun logEvent(vararg args: Any?) = h_2.D(*args)

    /** h_2.i and h_2.w under their own names (the map base logs its camera moves with them). */
    fun i(vararg args: Any?) = h_2.i(*args)
    fun w(vararg args: Any?) = h_2.e(*args)

    /** h_2.d under this name (the ticket repository logs a failed payment check with it). */
    fun d(vararg args: Any?) = h_2.d(*args)

    /** The facade under its getter's name (TicketSelectViewModel logs a 3-D Secure failure through it). */
    @JvmName("metricsFacade")
    fun getMetrics() = this

    /** An analytics event with its parameters, as CommonHelpers.reportMetric logs it. */
    fun reportMetric(eventName: String, parameters: Map<String, *>) = app.core2.u6_2.a(eventName, parameters)

    /** h_2.G under this name. */
    fun broadcastG(vararg args: Any?) = h_2.G(*args)
}

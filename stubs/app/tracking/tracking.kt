// Stand-in for the marketing SDK's visual-tracking app: the SDK is set up nowhere here (no app key, no server), so there is no instance;
// its click hook (CallTracker) and the analytics event calls (trackEvent, EventCodes) record nothing: no analytics server.
package app.tracking

import android.app.Application
import interaction.PairingManager

class TrackingApp(val application: Application, val pairingManager: PairingManager) {
    companion object {
        @JvmStatic
        var instance: TrackingApp? = null
            private set
    }
}

/** The visual-tracking click hook (also ClickTracker: track, onClick): records nothing. */
object CallTracker {
    @JvmStatic fun record(args: Array<*>) {}
    @JvmStatic fun track(args: Array<*>) {}
    @JvmStatic fun onClick(args: Array<*>) {}
}

typealias ClickTracker = CallTracker

/** The analytics event codes, sent as their name. */
enum class EventCodes {
    OB_032,
    CO_004;

    val value: String get() = name
}

/** A screen view event. */
fun trackEvent(screen: app.events.AnalyticsEvent) {}

/** A custom event through the log facade. */
fun com.google.firebase.perf.metrics.h_2.Companion.trackEvent(args: Array<Any?>, name: String, params: Map<String, Any?>) {}

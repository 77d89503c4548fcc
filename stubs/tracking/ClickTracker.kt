// Maps tracking names onto their stand-ins: ClickTracker, the visual-tracking click hook (stubs/app/tracking), and
// AnalyticsEvent, the screen-view events (app.events.AnalyticsEvent); trackScreen logs a screen view, which goes
// nowhere (no analytics server), and invokeToFlutter, the same SDK's listener-call hook, which records nothing.
package tracking

typealias ClickTracker = app.tracking.CallTracker

typealias AnalyticsEvent = app.events.AnalyticsEvent

fun app.events.AnalyticsEvent.trackScreen() {}

/** The visual-tracking SDK's hook on an instrumented listener call (the method's name and its arguments): records nothing. */
fun invokeToFlutter(method: String, args: Array<Any?>) {}

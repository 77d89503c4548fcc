// Maps tracking names onto their stand-ins: ClickTracker, the visual-tracking click hook (stubs/app/tracking), and
// AnalyticsEvent, the screen-view events (app.events.AnalyticsEvent); trackScreen logs a screen view, which goes
// nowhere (no analytics server).
package tracking

typealias ClickTracker = app.tracking.CallTracker

typealias AnalyticsEvent = app.events.AnalyticsEvent

fun app.events.AnalyticsEvent.trackScreen() {}

// Stand-in for the analytics helper FirebaseLoggingUtils (a screen view, a custom event): no analytics server, so they go nowhere.
package logging

object FirebaseLoggingUtils {
    @JvmStatic fun logAnalyticsMyRouteScreen(screen: app.events.AnalyticsEvent) {}
    @JvmStatic fun logEvent(name: String, values: Map<String, Any?>) {}
}

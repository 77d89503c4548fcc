// AnalyticsTracker: stand-in for the marketing SDK's static tracker (custom events, screen views); the SDK is not in the app, so it records nothing.
package app.core2

object AnalyticsTracker {
    @JvmStatic fun track(name: String, values: Any?) {}
    @JvmStatic fun identifyUser(userId: String, values: Map<String, Any?>) {}
    @JvmStatic fun trackMap(name: String, values: Map<String, Any?>) {}
    @JvmStatic fun trackEvent(name: String, values: Map<*, *>) {}
    @JvmStatic fun trackView(viewName: String, title: String) {}
    @JvmStatic fun logEvent(name: String, values: Map<*, *>) {}
    @JvmStatic fun action(name: String, values: Map<*, *>) {}
}

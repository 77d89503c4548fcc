// analytics.EventConnector / EventConnectorImpl: Firebase's served AnalyticsConnector (logEvent(origin, name, params)) under
// the names the crash reporter's analytics sink (app.draw.ObjectHolder.logCrashEvent) casts to.
package analytics

typealias EventConnector = com.google.firebase.analytics.connector.AnalyticsConnector
typealias EventConnectorImpl = com.google.firebase.analytics.connector.AnalyticsConnector

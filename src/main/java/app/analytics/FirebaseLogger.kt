package app.analytics

/** The analytics event logger under the name that WebViewModel imports. */
typealias FirebaseLogger = analytics.AnalyticsLogger

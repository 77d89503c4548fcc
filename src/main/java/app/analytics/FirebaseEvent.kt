package app.analytics

/** The analytics event names (WEBVIEW_MEMO_BUTTON_TAP, ...) under the name that WebViewModel imports. */
typealias FirebaseEvent = analytics.AnalyticsEvent

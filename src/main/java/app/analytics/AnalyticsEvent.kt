package app.analytics

/** The screen-view enum under the name that ThemeAttrs and the screens' loggers import. */
typealias AnalyticsEvent = app.events.AnalyticsEvent

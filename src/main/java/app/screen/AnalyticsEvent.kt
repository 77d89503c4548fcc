package app.screen

/** The tap-event enum under the name that the event loggers of these screens import. */
typealias AnalyticsEvent = analytics.AnalyticsEvent

// Maps analytics.AnalyticsScreen, another name of the screen-view events, onto app.events.AnalyticsEvent.
package analytics

typealias AnalyticsScreen = app.events.AnalyticsEvent

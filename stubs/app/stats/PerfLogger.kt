// app.stats.PerfLogger: the marketing SDK's static tracker under this name (the route detail's view event); it is
// stubs/app/core2/AnalyticsTracker.kt's stand-in, which records nothing since the SDK is not in the app.
package app.stats

typealias PerfLogger = app.core2.AnalyticsTracker

// Maps common.AnalyticsTracker, another name of the marketing SDK's static tracker, onto its stand-in app.core2.AnalyticsTracker.
package common

typealias AnalyticsTracker = app.core2.AnalyticsTracker

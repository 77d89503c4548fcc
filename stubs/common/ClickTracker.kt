// Maps common.ClickTracker, another name of the visual-tracking click hook, onto its stand-in (stubs/app/tracking).
package common

typealias ClickTracker = app.tracking.CallTracker

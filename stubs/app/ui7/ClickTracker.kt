// Maps app.ui7.ClickTracker, another name of the visual-tracking click hook, onto its stand-in (stubs/app/tracking).
package app.ui7

typealias ClickTracker = app.tracking.CallTracker

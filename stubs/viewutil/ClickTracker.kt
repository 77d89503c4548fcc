// Maps viewutil.ClickTracker, another name of the visual-tracking click hook, onto its stand-in (stubs/app/tracking).
package viewutil

typealias ClickTracker = app.tracking.CallTracker

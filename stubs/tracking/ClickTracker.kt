// Maps tracking.ClickTracker, another name of the visual-tracking click hook, onto its stand-in (stubs/app/tracking).
package tracking

typealias ClickTracker = app.tracking.CallTracker

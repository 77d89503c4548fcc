// instant: InstantAppDetector = Play services' InstantApps (isInstantApp over the served class).
package instant

typealias InstantAppDetector = com.google.android.gms.common.wrappers.InstantApps

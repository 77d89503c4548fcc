// la: WorkManager's constraint trackers (served): a_2 = ConstraintTracker of any value, g_2 = the network-state tracker.
package la

import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker

typealias a_2 = ConstraintTracker<*>
typealias g_2 = ConstraintTracker<NetworkState>

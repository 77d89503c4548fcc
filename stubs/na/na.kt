// na: n_2 = WorkManager's constraint Trackers (served) under the renamed field names: d battery charging, e battery not low, i network state, v storage not low.
package na

import androidx.work.impl.constraints.trackers.Trackers

class n_2(@JvmField val trackers: Trackers) {
    val d get() = trackers.batteryChargingTracker
    val e get() = trackers.batteryNotLowTracker
    val i get() = trackers.networkStateTracker
    val v get() = trackers.storageNotLowTracker
}

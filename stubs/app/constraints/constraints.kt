// app.constraints: WorkManager's broadcast constraint trackers (served in work-runtime), which R8 merged into one class:
// BatteryStateHandler's state tells which (0 charging, 1 battery not low, else storage not low) and update sets the served
// tracker's state; PowerConnectionTag, BatteryLowTag and StorageLowTag are the three trackers' log tags.
package app.constraints

import androidx.work.Logger
import androidx.work.impl.constraints.trackers.ConstraintTracker

class BatteryStateHandler(@JvmField val state: Int, @JvmField val tracker: ConstraintTracker<Boolean>) {
    fun update(value: Boolean) {
        tracker.state = value
    }
}

object PowerConnectionTag { @JvmField val TAG: String = Logger.tagWithPrefix("BatteryChrgTracker") }
object BatteryLowTag { @JvmField val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker") }
object StorageLowTag { @JvmField val TAG: String = Logger.tagWithPrefix("StorageNotLowTracker") }

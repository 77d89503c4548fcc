// ka: WorkManager's older constraint controllers (the listener API that the served 2.10 replaced), stand-ins with the served rules.
// b_2 = the base: a its tracker, b/c the matching work spec ids, c(specs) = replace (ids of the specs with its constraint, listening
// while any), d its tracker's current value, d(callback, value) = updateCallback, e the callback, b(value) = isConstrained;
// a_2(tracker, kind) = charging (0), battery not low (1), network connected (2), unmetered (3), storage not low (4);
// d_2 = not roaming; c_2 = metered. The met/not-met delivery goes to a callback role that no built class has, so none is made.
package ka

import androidx.work.NetworkType
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec

abstract class b_2(tracker: ConstraintTracker<*>) : ConstraintListener<Any?> {
    @JvmField val a: Tracker = Tracker(tracker)
    @JvmField val b: MutableList<String> = ArrayList()
    val c: List<String> get() = b
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null

    abstract fun b(value: Any?): Boolean
    abstract fun hasConstraint(spec: WorkSpec): Boolean

    fun c(workSpecs: Iterable<*>) {
        b.clear()
        for (spec in workSpecs) if (spec is WorkSpec && hasConstraint(spec)) b.add(spec.id)
        if (b.isEmpty()) a.b(this) else a.a(this)
        d(e, d)
    }

    @Suppress("UNUSED_PARAMETER")
    fun d(callback: Any?, value: Any?) {}

    override fun onConstraintChanged(newValue: Any?) {
        d = newValue
        d(e, newValue)
    }

    /** The served tracker: a = addListener, b = removeListener. */
    class Tracker(private val tracker: ConstraintTracker<*>) {
        @Suppress("UNCHECKED_CAST")
        private val served get() = tracker as ConstraintTracker<Any?>
        fun a(listener: ConstraintListener<Any?>) = served.addListener(listener)
        fun b(listener: ConstraintListener<Any?>) = served.removeListener(listener)
    }
}

class a_2(tracker: ConstraintTracker<*>, private val kind: Int) : b_2(tracker) {
    override fun b(value: Any?): Boolean = when (kind) {
        2 -> !(value as NetworkState).isConnected
        3 -> (value as NetworkState).let { !it.isConnected || it.isMetered }
        else -> !(value as Boolean)
    }

    override fun hasConstraint(spec: WorkSpec): Boolean = when (kind) {
        0 -> spec.constraints.requiresCharging()
        1 -> spec.constraints.requiresBatteryNotLow()
        2 -> spec.constraints.requiredNetworkType == NetworkType.CONNECTED
        3 -> spec.constraints.requiredNetworkType == NetworkType.UNMETERED
        else -> spec.constraints.requiresStorageNotLow()
    }
}

class d_2(tracker: ConstraintTracker<NetworkState>) : b_2(tracker) {
    override fun b(value: Any?): Boolean = (value as NetworkState).let { !it.isConnected || !it.isNotRoaming }
    override fun hasConstraint(spec: WorkSpec): Boolean = spec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
}

class c_2(tracker: ConstraintTracker<NetworkState>) : b_2(tracker) {
    override fun b(value: Any?): Boolean = (value as NetworkState).let { !it.isConnected || !it.isMetered }
    override fun hasConstraint(spec: WorkSpec): Boolean = spec.constraints.requiredNetworkType == NetworkType.METERED
}

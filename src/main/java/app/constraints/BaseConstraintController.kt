/*
 * Keeps the work specs that carry one constraint and ties this controller's registration on a
 * shared tracker to whether that set is empty. replace() filters specs through the subclass's
 * hasConstraint. It then registers with the tracker under its lock, or unregisters when nothing
 * matches, and pushes the tracker's state through callback(). callback() uses the subclass's
 * isConstrained to report the kept specs as met or not met, holding the lock stored in the
 * listener's third value.
 */
package app.constraints

import app.gateway.ContentsRepository
import app.messaging.MultiTypeHolder
import constraint.ConstraintsCallback
import constraint.ConstraintsLogTag
import trackers.ConstraintTracker
import trackers.ConstraintTrackerTag
import work.LogManager

/**
 * Base class for constraint controllers.
 *
 * @param U The type of the state held by the underlying
 * [ConstraintTracker]
 */
public abstract class BaseConstraintController<U>(val tracker: ConstraintTracker<U>) {

    /**
     * Only specs for which hasConstraint returned true; cleared and rebuilt on every replace call.
     */
    val _workSpecs = mutableListOf<ContentsRepository>()
    val _workSpecIds = mutableListOf<String>()
    var listener: MultiTypeHolder? = null
    /**
     * Copied from the tracker only when this controller is newly added as a listener; a null state
     * is reported as constraints not met.
     */
    var currentState: U? = null

    abstract fun hasConstraint(workSpec: ContentsRepository): Boolean

    abstract fun isConstrained(value: U): Boolean

    fun replace(workSpecs: Iterable<ContentsRepository>) {
        _workSpecs.clear()
        _workSpecIds.clear()
        // Track the workSpecs that have this controller's constraint.
        for (spec in workSpecs) {
            if (hasConstraint(spec)) _workSpecs += spec
        }
        _workSpecIds.addAll(_workSpecs.map(ContentsRepository::id))

        if (_workSpecs.isEmpty()) {
            tracker.removeListener(this)

        } else {
            synchronized(tracker.lock) {
                if (tracker.listeners.add(this)) {
                    // Only the first listener reads the initial state and starts tracking, so
                    // later controllers share the state the tracker already holds.
                    if (tracker.listeners.size == 1) {
                        tracker.currentState = tracker.readState()
                        LogManager.get().debug(
                            ConstraintTrackerTag.TAG,
                            "${tracker.javaClass.simpleName}: initial state = ${tracker.currentState}"
                        )
                        tracker.startTracking()
                    }
                    // Sending current state to a newly added callback.
                    currentState = tracker.currentState
                    callback(listener, currentState)
                }
            }
        }
        // Notify the listener of the current state.
        callback(listener, currentState)
    }

    fun callback(listener: MultiTypeHolder?, state: U?) {
        when {
            _workSpecs.isEmpty() || listener == null -> Unit
            state == null || isConstrained(state) -> synchronized (listener.thirdValue) {
                (listener.primary as ConstraintsCallback<ContentsRepository>?)?.onConstraintsNotMet(_workSpecs)
            }
            else -> synchronized(listener.thirdValue) {
                val constrainedSpecs = _workSpecs.filter { listener.isWorkConstrained(it.id) }

                for (spec in constrainedSpecs) {
                    LogManager.get().debug(ConstraintsLogTag.TAG, "Constraints met for $spec")
                }
                when (val body = listener.primary as ConstraintsCallback<ContentsRepository>?) {
                    null -> Unit
                    else -> body.onConstraintsMet(constrainedSpecs)
                }
            }
        }
    }
}

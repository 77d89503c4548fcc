/*
 * Selects one of five constraints by the integer trackerType and uses it both ways: hasConstraint
 * picks the spec field that marks a spec, and isConstrained reads the matching tracker value.
 * Types 2 and 3 cast the value to NetworkState and any other type casts it to Boolean, so the
 * tracker must supply the matching kind or the cast throws.
 */
package app.constraints

import app.gateway.ContentsRepository
import constraint.NetworkState
import trackers.ConstraintTracker
import work.NetworkType

/**
 * Controller for the constraint selected by [trackerType]: types 2 and 3 track a
 * [NetworkState], the other types a Boolean state.
 */
class MultiConstraintController(
    tracker: ConstraintTracker<Any>,
    val trackerType: Int
) : BaseConstraintController<Any>(tracker) {
    override fun hasConstraint(workSpec: ContentsRepository): Boolean {
        return when (trackerType) {
            0 -> workSpec.constraints.requiresBatteryNotLow
            1 -> workSpec.constraints.requiresStorageNotLow
            2 -> workSpec.constraints.networkType == NetworkType.CONNECTED
            3 -> {
                workSpec.constraints.networkType == NetworkType.UNMETERED ||
                    workSpec.constraints.networkType == NetworkType.TEMPORARILY_UNMETERED
            }

            else -> workSpec.constraints.requiresDeviceIdle
        }
    }

    override fun isConstrained(value: Any): Boolean {
        return when (trackerType) {
            2 -> { // CONNECTED
                val state = (value as NetworkState)
                !state.isConnected || !state.isValidated
            }

            3 -> { // UNMETERED
                val state = (value as NetworkState)
                !state.isConnected || state.isMetered
            }

            else -> !(value as Boolean)
        }
    }
}

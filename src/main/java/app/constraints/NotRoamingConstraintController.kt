/*
 * Marks specs needing a not-roaming network and reports them blocked whenever the tracked network
 * is disconnected or roaming; the rest of the flow comes from the base controller.
 */
package app.constraints

import app.gateway.ContentsRepository
import constraint.NetworkState
import trackers.ConstraintTracker
import work.LogManager
import work.NetworkType

/**
 * A constraint controller that tracks [ContentsRepository]s with
 * [NetworkType.NOT_ROAMING].
 */
class NotRoamingConstraintController(tracker: ConstraintTracker<NetworkState>) :
    BaseConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: ContentsRepository): Boolean =
        workSpec.constraints.networkType == NetworkType.NOT_ROAMING

    /**
     * Example: connected while roaming still gives true.
     */
    override fun isConstrained(value: NetworkState): Boolean =
        !value.isConnected || !value.isNotRoaming

    companion object {
        private val TAG = LogManager.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}

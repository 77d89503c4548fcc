/*
 * Applies the shared controller flow to specs needing a metered network, treating the network as
 * blocking unless it is both connected and metered.
 */
package app.constraints

import app.gateway.ContentsRepository
import constraint.NetworkState
import trackers.ConstraintTracker
import work.LogManager
import work.NetworkType

/**
 * A constraint controller for work that requires a metered network.
 */
class MeteredConstraintController(tracker: ConstraintTracker<NetworkState>) :
    BaseConstraintController<NetworkState>(tracker) {

    override fun hasConstraint(workSpec: ContentsRepository): Boolean =
        workSpec.constraints.networkType == NetworkType.METERED

    /**
     * Example: connected but unmetered gives true, so those specs are reported as not met.
     */
    override fun isConstrained(value: NetworkState): Boolean =
        !value.isConnected || !value.isMetered

    companion object {
        private val TAG = LogManager.tagWithPrefix("NetworkMeteredCtrlr")
    }
}

/*
 * Forwards ConnectivityManager network events to one of several unrelated owners, with [kind]
 * fixing both how [target] is cast and which callbacks react. Kind 0 launches coroutines on
 * availability and loss, 1 stores or clears capabilities, 2 flips a boolean flag, 3 forwards the
 * network with an up or down flag, and 4 recomputes a tracker's state. A kind that does not match
 * the target's type fails with a ClassCastException on the first event it handles.
 */
package app.coroutines

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import com.google.android.gms.internal.ads.nr_2
import com.google.android.gms.internal.ads.x9_2

import channels.ProducerHandle
import app.databinding.includes.IncludedLayouts
import jobs.CoroutineLaunchers
import logging.LogManager
import netstate.NetworkStates
import netstate.NetworkTracker

// Network callback shared by several owners; [kind] selects how [target] is notified.
class MultiNetworkCallback(val target: Any, val kind: Int) :
    ConnectivityManager.NetworkCallback() {
    /**
     * Kinds 1 and 4 only run the superclass hook here; they react to capability changes and to
     * loss.
     */
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                super.onAvailable(network)
                val scope = target as ProducerHandle
                // Availability and loss launch the same Banner type on the handle; only the
                // trailing code differs, 0 here and 1 in onLost.
                CoroutineLaunchers.launch(scope, null, null, Banner(scope, null, 0), 3)
            }
            2 -> (target as nr_2).o.set(true)
            3 -> IncludedLayouts.onNetworkChanged(target as IncludedLayouts, network, true)
            else -> super.onAvailable(network)
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        capabilities: NetworkCapabilities,
    ) {
        when (kind) {
            // Locks on the x9_2 class object rather than the instance, so every x9_2 target shares
            // one lock; onLost clears the same field under it.
            1 -> synchronized(x9_2::class.java) { (target as x9_2).e = capabilities }
            4 -> {
                LogManager.get().debug(NetworkStates.TAG, "Network capabilities changed: $capabilities")
                val tracker = target as NetworkTracker
                // The new state is read back from the connectivity manager, not taken from the
                // given capabilities.
                tracker.setState(NetworkStates.activeState(tracker.connectivityManager))
            }
            else -> super.onCapabilitiesChanged(network, capabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                super.onLost(network)
                val scope = target as ProducerHandle
                CoroutineLaunchers.launch(scope, null, null, Banner(scope, null, 1), 3)
            }
            1 -> synchronized(x9_2::class.java) { (target as x9_2).e = null }
            2 -> (target as nr_2).o.set(false)
            3 -> IncludedLayouts.onNetworkChanged(target as IncludedLayouts, network, false)
            else -> {
                // Reached by kind 4 and by any kind above 4. A lost network recomputes the
                // tracker's state the same way a capability change does.
                LogManager.get().debug(NetworkStates.TAG, "Network connection lost")
                val tracker = target as NetworkTracker
                tracker.setState(NetworkStates.activeState(tracker.connectivityManager))
            }
        }
    }
}

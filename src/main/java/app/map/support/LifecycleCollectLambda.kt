/*
 * Runs a BusRouteMapCollector on the fragment's view lifecycle. It starts the collector each time
 * that lifecycle reaches the given state and cancels it when the lifecycle drops below that state.
 * The two branches differ only in the collector kind, and any kind other than 0 uses 1.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectLambda(
    val fragment: BusRouteMapFragment,
    val state: Lifecycle.State,
    val fragment1: BusRouteMapFragment,
    val kind: Int
) {
    /**
     * The lifecycle comes from fragment, while the collector is built with fragment1. The call
     * suspends until the view lifecycle is destroyed.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                // The collector must implement this suspend function type, or the cast throws.
                val collectBlock = BusRouteMapCollector(0, fragment1, null) as suspend CoroutineScope.() -> Unit
                lifecycle.repeatOnLifecycle(state, collectBlock)
            }
            else -> {
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                val collectBlock = BusRouteMapCollector(1, fragment1, null) as suspend CoroutineScope.() -> Unit
                lifecycle.repeatOnLifecycle(state, collectBlock)
            }
        }
    }
}

/*
 * Collects the traffic view model's loading flow with collectLatest and hands each value to a
 * CollectSuspendLambda bound to the fragment. Any nonzero mode wraps that collection in
 * repeatOnLifecycle on the view lifecycle, so collection stops below STARTED and restarts from a
 * new mode-0 instance.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.mycollection.CollectSuspendLambda
import app.route.search.NearestSearchViewModel
import zallato.`fun`.myroute.view.fragment.map.MainMapNearbyTrafficFragment
import kotlinx.coroutines.flow.collectLatest

class NearbyTrafficFlowCollector(
    private val fragment: MainMapNearbyTrafficFragment,
    private val mode: Int
) {
    suspend fun run() {
        // Mode 1 re-runs mode 0 each time the view lifecycle reaches STARTED
        if (this.mode != 0) {
            val fragment = this.fragment
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                NearbyTrafficFlowCollector(fragment, 0).run()
            }
            return
        }
        val loadingFlow = (this.fragment.trafficViewModel.value as NearestSearchViewModel).loadingFlow
        // collectLatest cancels the handler still running for a value as soon as a newer value
        // arrives.
        loadingFlow.collectLatest(CollectSuspendLambda(this.fragment, null, null, 15))
    }
}

/*
 * Picks one of three jobs by caseId. Case 0 collects the view model's usage flow and hands each
 * value to a new BusLocationErrorLambda. Case 1 reruns case 0 inside the view lifecycle. Any other
 * id asks the map fragment to move its camera, with two BusRouteMapListener instances.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.map.BusRouteMapFragment
import kotlinx.coroutines.flow.collectLatest

class BusRouteMapCollector2(
    private val caseId: Int,
    private val fragment: BusRouteMapFragment,
) {
    suspend operator fun invoke() {
        when (caseId) {
            // collectLatest cancels a handler still running when a newer usage value arrives, so
            // only the newest value's handling is sure to finish.
            0 ->
                fragment
                    .viewModel
                    .usage
                    .collectLatest { data ->
                        BusLocationErrorLambda(fragment)(data)
                    }

            1 -> {
                fragment
                    .viewLifecycleOwner
                    .repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // repeatOnLifecycle cancels this collection when the view drops below
                        // STARTED and starts a fresh one on the next STARTED.
                        BusRouteMapCollector2(
                            0,
                            fragment
                        ).invoke()
                    }
            }

            else -> {
                // When mapFragment is null the call is skipped and nothing happens.
                fragment
                    .mapFragment
                    ?.moveCameraAsync(
                        BusRouteMapListener(
                            fragment
                        ),
                        BusRouteMapListener(
                            fragment
                        )
                    )
            }
        }
    }
}

/*
 * Connects MapSelectFragment's map view model flows to handlers on MapSelectCoroutine, with one
 * flow per collecting mode: spotFlow, routeFlow and facilityFlow. Each odd mode wraps the mode
 * below it in repeatOnLifecycle, so the paired collection stops when the view drops below STARTED
 * and restarts when it returns. Any mode above 5 collects nothing and instead asks baseMapFragment
 * to move the camera.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.map.MapSelectFragment
import kotlinx.coroutines.flow.collectLatest

class MapSelectCollector(
    private val fragment: MapSelectFragment,
    private val mode: Int
) {
    // Even modes collect a view model flow, odd modes repeat the preceding mode while the view is STARTED.
    suspend fun collect() {
        // Collector modes 0, 2 and 4 feed MapSelectCoroutine's onPinHolder, onPinList and
        // onPinItem.
        when (mode) {
            0 -> {
                // Each collecting mode builds its own MapSelectCoroutine and passes a bound method
                // reference, so collectLatest cancels that handler if a newer value arrives before
                // it finishes.
                fragment.mapViewModel.spotFlow.collectLatest(
                    MapSelectCoroutine(fragment)::onPinHolder
                )
            }

            1 -> {
                // This call suspends until the view lifecycle is destroyed, and each restart
                // creates a fresh mode 0 collector.
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MapSelectCollector(
                        fragment,
                        0
                    ).collect()
                }
            }

            2 -> {
                fragment.mapViewModel.routeFlow.collectLatest(
                    MapSelectCoroutine(fragment)::onPinList
                )
            }

            3 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MapSelectCollector(
                        fragment,
                        2
                    ).collect()
                }
            }

            4 -> {
                fragment.mapViewModel.facilityFlow.collectLatest(
                    MapSelectCoroutine(fragment)::onPinItem
                )
            }

            5 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    MapSelectCollector(
                        fragment,
                        4
                    ).collect()
                }
            }

            else -> {
                // Two separate MapSelectFragmentCallbacks instances are passed, both built from
                // the same fragment.
                fragment.baseMapFragment.moveCameraAsync(
                    MapSelectFragmentCallbacks(fragment),
                    MapSelectFragmentCallbacks(fragment)
                )
            }
        }
    }
}

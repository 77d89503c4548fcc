/*
 * Connects the map fragment's view-model and sensor flows to render callbacks while its view is
 * visible. Each launched coroutine starts collecting when the view lifecycle reaches STARTED and
 * cancels on stop. Calling collectOnStart twice launches duplicate collectors.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.map.BaseMapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class MapFlowCollector(
    private val fragment: BaseMapFragment
) {
    // Each flow is collected in its own coroutine while the view lifecycle is at least STARTED.
    fun collectOnStart(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, so each flow needs its
        // own launch; running them in sequence in one coroutine would keep the later flows from
        // ever being collected.
        scope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                // collectLatest cancels an unfinished render when a newer value arrives, and a new
                // ConfirmationAction is built each time the block restarts.
                fragment.mapViewModel.confirmationFlow.collectLatest(
                    ConfirmationAction(fragment)::render
                )
            }
        }

        scope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                fragment.mapViewModel.galdeBexFlow.collectLatest(
                    GaldeBexStatus(fragment)::render
                )
            }
        }

        scope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                fragment.mapViewModel.galdeBexStatusFlow.collectLatest(
                    GaldeBexStatus(fragment)::renderVote
                )
            }
        }

        scope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                fragment.mapViewModel.confirmationStatusFlow.collectLatest(
                    ConfirmationAction(fragment)::renderStatus
                )
            }
        }

        scope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                // A null locationClient skips sensor collection for that STARTED period, and the
                // check runs again on each restart.
                fragment.locationClient?.sensorState?.let { flow ->
                    flow.collectLatest(BrileRexRepository(fragment)::render)
                }
            }
        }
    }
}

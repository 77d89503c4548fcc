/*
 * Runs a WantToGoStateCollector for the given mode while the view lifecycle of fragment is at
 * least state, and restarts it each time the lifecycle climbs back. The scope argument is not
 * used.
 */
package wanttogo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.feature.wantToGo.WantToGoFragment
import kotlinx.coroutines.CoroutineScope

class WantToGoLifecycleScope(
    private val fragment: WantToGoFragment,
    private val state: Lifecycle.State,
    private val collectorFragment: WantToGoFragment,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state, WantToGoStateCollector(mode, collectorFragment))
    }
}

/*
 * Bridges a view lifecycle to the add-my-spot state collectors: fragment supplies the lifecycle,
 * while target is the fragment the collector reads from and writes to, so the two may differ.
 */
package app.handler

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.account.AddMySpotFragment
import kotlinx.coroutines.CoroutineScope

// Runs the matching state collector on the view lifecycle while it is at least minState.
class AddMySpotLifecycleCollector(
    val fragment: AddMySpotFragment,
    val minState: Lifecycle.State,
    val target: AddMySpotFragment,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // repeatOnLifecycle suspends this call until the view lifecycle is destroyed and
                // relaunches the collector on each re-entry.
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                lifecycle.repeatOnLifecycle(minState, AddMySpotStateCollector(0, target))
            }
            else -> {
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                lifecycle.repeatOnLifecycle(minState, AddMySpotStateCollector(1, target))
            }
        }
    }
}

/*
 * Runs a PeltaRiaCollector, built from mode and searchFragment, each time the fragment's view
 * lifecycle reaches the given state, cancelling it when the lifecycle drops below that state and
 * suspending until the view lifecycle is destroyed.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment
import kotlinx.coroutines.CoroutineScope

class PeltaRiaLifecycleCollector(
    private val mode: Int,
    private val fragment: AltaRixSearchFragment,
    private val state: Lifecycle.State,
    private val searchFragment: AltaRixSearchFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(state, PeltaRiaCollector(mode, searchFragment))
    }
}

/*
 * Holds two collectors that work together. Kind 1 creates a kind-0 instance and runs it through
 * repeatOnLifecycle on the view lifecycle, so collection starts each time the view reaches STARTED
 * and is cancelled when the view drops below it. Kind 0 collects uiState with collectLatest, so
 * each new state cancels the handling of the previous one.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle.ext.ScreenActionLambda
import app.fragment.handler.SafeCollectFlow
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment
import zallato.`fun`.myroute.view.fragment.map.PeltaRiaState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Kind 0 collects the view model's flow; kind 1 runs kind 0 while the view is started. */
class PeltaRiaCollectLambda(
    private val fragment: AltaRixSearchFragment,
    private val state: PeltaRiaState,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            SafeCollectFlow(fragment.viewModel.uiState, 6).collectLatest(
                ScreenActionLambda(state, null, 15),
            )
        } else {
            val lifecycleOwner = fragment.viewLifecycleOwner
            lifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                PeltaRiaCollectLambda(fragment, state, 0),
            )
        }
    }
}

/*
 * Collects the view model's UI state while the fragment's view is at least STARTED. Variant 1
 * hands variant 0, the collector, to repeatOnLifecycle, which cancels it and starts it again each
 * time the view lifecycle leaves and re-enters STARTED.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.about.compose.ActionSuspendLambda
import zallato.`fun`.myroute.feature.initial.InitialFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class InitialStartCoroutine(
    private val fragment: InitialFragment,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // collectLatest cancels the handling of a state if a newer state arrives before it
                // finishes.
                fragment.viewModel.uiState.collectLatest(ActionSuspendLambda(fragment, null, 1) as suspend (InitialState) -> Unit)
            }
            else -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, InitialStartCoroutine(fragment, 0))
            }
        }
    }
}

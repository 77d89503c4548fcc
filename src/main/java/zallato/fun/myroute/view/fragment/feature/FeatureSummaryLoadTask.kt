package zallato.`fun`.myroute.view.fragment.feature

import app.lifecycle.ext.ViewModelScopes
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import ticketbuying.ViewModelTaskLambda

/**
 * DispatchSuspendLambda's kind 29 (its else branch), moved out as it stands: starts the feature summary list's load (ViewModelTaskLambda
 * kind 20, whose body is in no file) in its view model's scope. It stays outside the build with FeatureSummaryListFragment (it reads
 * another version's FeatureSearchViewModel members and views).
 */
class FeatureSummaryLoadTask(private val creationContext: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // DispatchSuspendLambda ran this for kind 29 and every kind its create clamped to 29.
        val viewModel = (creationContext as FeatureSummaryListFragment).viewModel
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, ViewModelTaskLambda(viewModel, null, 20), 3)
        return Unit
    }
}

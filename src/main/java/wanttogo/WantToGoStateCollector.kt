/*
 * Maps each mode to a flow and its handler: modes 1, 2 and any other value feed WantToGoUiUpdater
 * modes 0, 1 and 2. Because collectLatest is used, a handler still running is cancelled when a
 * newer value arrives.
 */
package wanttogo

import app.mycollection.SavedItemsLambda
import zallato.`fun`.myroute.feature.wantToGo.WantToGoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects one of the view model flows of [fragment], chosen by [mode].
 */
class WantToGoStateCollector(
    private val mode: Int,
    private val fragment: WantToGoFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> fragment.viewModel.commonEvent.collectLatest(SavedItemsLambda(2, 2, null))
            1 -> fragment.viewModel.uiState.collectLatest(WantToGoUiUpdater(0, fragment))
            2 -> fragment.viewModel.items.collectLatest(WantToGoUiUpdater(1, fragment))
            else -> fragment.viewModel.event.collectLatest(WantToGoUiUpdater(2, fragment))
        }
    }
}

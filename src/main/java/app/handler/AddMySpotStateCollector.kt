/*
 * Feeds the add-my-spot view model's flows into SpotNameUpdater, which writes each value into the
 * fragment's views.
 */
package app.handler

import zallato.`fun`.myroute.view.fragment.account.AddMySpotFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Variant 0 collects the title flow, variant 1 the name flow.
class AddMySpotStateCollector(
    val variant: Int,
    val fragment: AddMySpotFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // collectLatest cancels an unfinished update when a newer value arrives.
            0 -> fragment.viewModel.titleFlow.collectLatest(SpotNameUpdater(0, fragment))
            else -> fragment.viewModel.nameFlow.collectLatest(SpotNameUpdater(1, fragment))
        }
    }
}

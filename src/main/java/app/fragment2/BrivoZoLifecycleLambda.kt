/*
 * Runs one of several coroutine bodies for the spot fragment, chosen by `caseIndex`. The even
 * indices and `else` call `repeatOnLifecycle` on the fragment's view lifecycle owner with
 * `STARTED`, so their body starts each time the view reaches STARTED and is cancelled when it
 * drops below. Indices 2, 4, 6, 8 and `else` pass a new instance of this class with the odd index
 * one lower (1, 3, 5, 7, 9); index 0 passes a location task instead. Indices 1, 5 and 9 collect
 * view-model Boolean flows into `SpotBenefitPromptLambda`, 3 delegates to a sections collector,
 * and 7 collects spot events.
 */
package app.fragment2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import animation.SectionPagingConfig
import app.account.model.SpotFavoriteFlow
import app.editor.CouponDetailAdapter
import app.events.SpotEventHandler
import app.mycollection.ActionSuspendLambda
import app.ticket.ui.LambdaDispatcher
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class BrivoZoLifecycleLambda(
    private val fragment: BrivoZoFragment,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any index outside 0 to 9, negative or larger, takes the `else` branch, so index 10
        // behaves like index 9 wrapped in `repeatOnLifecycle`.
        when (caseIndex) {
            0 ->
                fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED, BrivoZoLocationInductionTask(fragment))
            // `collectLatest` cancels an unfinished handler call when a newer value arrives, so
            // only the latest value's prompt logic runs to the end.
            1 ->
                fragment.viewModel.shouldShowBenefitSpotlight.collectLatest(SpotBenefitPromptLambda(fragment, 0))
            2 ->
                fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED, BrivoZoLifecycleLambda(fragment, 1))
            // The scope passed in here is the one `repeatOnLifecycle` provides when index 4 wraps
            // this case.
            3 -> BrivoZoSectionsCollector(fragment)(scope)
            4 ->
                fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED, BrivoZoLifecycleLambda(fragment, 3))
            5 ->
                fragment.viewModel.reloadRequested.collectLatest(SpotBenefitPromptLambda(fragment, 1))
            6 ->
                fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED, BrivoZoLifecycleLambda(fragment, 5))
            // `collect` waits for each event handler to finish before taking the next event, so no
            // event is dropped the way `collectLatest` would cancel one.
            7 ->
                fragment.viewModel.spotEvents.collect(SpotFavoriteFlow(SpotEventHandler(fragment, 1), 12))
            8 ->
                fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED, BrivoZoLifecycleLambda(fragment, 7))
            9 ->
                fragment.viewModel.shouldShowBenefitDialog.collectLatest(SpotBenefitPromptLambda(fragment, 2))
            else ->
                fragment.getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED, BrivoZoLifecycleLambda(fragment, 9))
        }
    }
}

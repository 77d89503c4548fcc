/*
 * Runs the place search screen's flow collections, with caseIndex choosing the step. Cases 2 and
 * 4, and any index outside 0 to 5, wrap a collecting step in viewLifecycleOwner.repeatOnLifecycle
 * at STARTED: 2 wraps 1, 4 wraps 3 and the others wrap 5. Case 0 wraps ScreenStartCoroutine
 * instead. Cases 1, 3 and 5 collect placeOptions, the transformed poiSelectedFlow or loadingState
 * with collectLatest, so a new value cancels the handling of the previous one, and collection
 * stops whenever the view drops below STARTED.
 */
package app.memo.creation

import app.mycollection.CollectSuspendLambda
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.handler.TransformedFlow
import zallato.`fun`.myroute.view.fragment.memo.PeltaRiaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import profile.setting.ScreenStartCoroutine

/**
 * The scope argument is ignored; each case works through the fragment instead.
 */
class PeltaRiaObserverCoroutine(
    private val fragment: PeltaRiaFragment,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                fragment.run {
                    // repeatOnLifecycle suspends until the view lifecycle is destroyed, starting
                    // the block each time the lifecycle reaches STARTED and cancelling it when the
                    // lifecycle falls below STARTED.
                    viewLifecycleOwner.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        ScreenStartCoroutine(this, null, 2)
                    )
                }
            }

            1 -> {
                fragment.run {
                    searchViewModel.placeOptions.collectLatest(PeltaRiaFlowCollector(this, null, 0))
                }
            }

            2 -> {
                fragment.run {
                    viewLifecycleOwner.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        PeltaRiaObserverCoroutine(this, 1)
                    )
                }
            }

            3 -> {
                fragment.run {
                    TransformedFlow(searchViewModel.poiSelectedFlow, 6)
                        .collectLatest(PeltaRiaFlowCollector(this, null, 1))
                }
            }

            4 -> {
                fragment.run {
                    viewLifecycleOwner.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        PeltaRiaObserverCoroutine(this, 3)
                    )
                }
            }

            5 -> {
                fragment.run {
                    searchViewModel.loadingState.collectLatest(CollectSuspendLambda(this, null, 17))
                }
            }

            else -> {
                fragment.run {
                    viewLifecycleOwner.repeatOnLifecycle(
                        Lifecycle.State.STARTED,
                        PeltaRiaObserverCoroutine(this, 5)
                    )
                }
            }
        }
    }
}

/*
 * Runs as a coroutine body whose work is picked by caseIndex. Cases 0 and 2 collect the view
 * model's bottomSheetState and bottomSheetEvent flows with handler lambdas 12 and 13. Case 1 and
 * every other index build a new collector for 0 or 2 and hand it to repeatOnLifecycle, so
 * collection starts when the view reaches STARTED and is cancelled when it drops below. The
 * suspend call does not return until the view lifecycle is destroyed.
 */
package app.map.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle.ext.ScreenActionLambda
import app.mycollection.CollectSuspendLambda
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * ボトムシートのフロー収集処理。
 * 0 / 2 はフローを収集し、1 / 3 は STARTED の間それぞれ 0 / 2 を繰り返す。
 */
class MainMapBottomSheetCollector(
    private val fragment: MainMapBottomSheetFragment,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // collectLatest cancels the handler still running for an older state when a newer one
            // arrives, so only the latest value is handled to completion.
            0 -> fragment.viewModel.bottomSheetState.collectLatest(ScreenActionLambda(fragment, 12))
            1 -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                MainMapBottomSheetCollector(fragment, 0),
            )
            2 -> fragment.viewModel.bottomSheetEvent.collectLatest(CollectSuspendLambda(fragment, 13))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                MainMapBottomSheetCollector(fragment, 2),
            )
        }
    }
}

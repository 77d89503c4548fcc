/*
 * Collects three of the list fragment's view-model flows while its view is visible. An outer kind
 * calls repeatOnLifecycle with a new inner instance, which collects one flow with collectLatest
 * and passes each value on: isEditMode to CollectSuspendLambda, memoList to MemoListCoroutine kind
 * 0, and deleteResult to MemoListCoroutine kind 1.
 */
package app.mycollection

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Kinds 1, 3 and 5 run the collectors of kinds 0, 2 and 4 while the view is at least STARTED.
class FlowCollectorCoroutine(val fragment: MyCollectionListFragment, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when(kind) {
            0 -> {
                with(fragment) {
                    // collectLatest cancels a handler that is still running when a newer value
                    // arrives, so only the newest value's handling runs to the end.
                    viewModel.isEditMode.collectLatest(CollectSuspendLambda(this, 0))
                }
            }
            1 -> {
                with(fragment) {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, FlowCollectorCoroutine(this, 0))
                }
            }
            2 -> {
                with(fragment) {
                    viewModel.memoList.collectLatest(MemoListCoroutine(this, 0))
                }
            }
            3 -> {
                with(fragment) {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, FlowCollectorCoroutine(this, 2))
                }
            }
            4 -> {
                with(fragment) {
                    viewModel.deleteResult.collectLatest(MemoListCoroutine(this, 1))
                }
            }
            else -> {
                // Any kind other than 0 to 4 lands here, not only 5.
                with(fragment) {
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, FlowCollectorCoroutine(this, 4))
                }
            }
        }
    }
}

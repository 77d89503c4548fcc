/*
 * Picks the snapshot to show: a given snapshot wins, then a Loaded state's snapshot, else null.
 */
package zallato.`fun`.myroute.viewmodel

import zallato.`fun`.myroute.viewmodel.MemoCreationViewModel.LoadState
import zallato.`fun`.myroute.viewmodel.MemoCreationViewModel.MemoSnapshot
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MemoSnapshot?>.loadStateTransform(
    snapshot: MemoSnapshot?,
    state: LoadState
) {
    when {
        snapshot != null -> emit(snapshot)
        // Reached only when the snapshot argument is null.
        state is LoadState.Loaded -> emit(state.snapshot)
        else -> emit(null)
    }
}

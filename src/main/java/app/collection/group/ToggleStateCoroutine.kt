/*
 * Runs one view model action chosen by kind: loading memos, clearing or toggling edit mode,
 * resetting four states to null, or reloading whenever the memo repository emits.
 */
package app.collection.group

import kotlinx.coroutines.flow.collectLatest

internal class ToggleStateCoroutine(private val viewModel: MemoListViewModel, private val kind: Int) {

    suspend fun run() {
        when (kind) {
            0 -> {
                viewModel.loadMemos()
                return
            }
            1 -> {
                // Memos load only when loginState equals false; any other value returns without
                // loading.
                if (viewModel.loginState.value == false) {
                    viewModel.loadMemos()
                    return
                } else {
                    return
                }
            }
            2 -> {
                viewModel.isEditingState.value = false
                return
            }
            3 -> {
                viewModel.isEditingState.value = !viewModel.isEditingState.value
                viewModel.onPullToRefresh()
                return
            }
            4 -> {
                viewModel.menuState.emit(null)
                viewModel.dialogState.emit(null)
                viewModel.eventState.emit(null)
                viewModel.deleteResultState.emit(null)
                return
            }
            else -> {
                // collectLatest cancels an unfinished load when a newer emission arrives, and it
                // suspends until the flow completes, so this call does not return while the flow
                // stays active.
                viewModel.memoRepository.memoFlow.collectLatest {
                    viewModel.loadMemos()
                }
                return
            }
        }
    }
}

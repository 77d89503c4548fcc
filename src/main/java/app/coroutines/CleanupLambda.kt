/*
 * Runs one of two cleanups on a MemoCreationViewModel: mode 0 deletes every file held as a value
 * in memoImageFiles, and any other mode resets uiState's action to IdleAction.
 */
package app.coroutines

import app.memo2.IdleAction
import app.memo2.MemoCreationUiState

class CleanupLambda(val state: MemoCreationViewModel, val mode: Int) {

    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                // A failing delete does not stop the rest, and the map's entries stay in place.
                val iterator = state.memoImageFiles.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    try {
                        entry.value.delete()
                    } catch (e: Exception) {
                        // a file that cannot be deleted is skipped
                    }
                }
            }
            else -> {
                val flow = state.uiState
                // Re-reads the state on each pass and loops until k returns true for the copy
                // built from it.
                while (true) {
                    val oldState = flow.getValue()
                    val memoCreationUiState = oldState as MemoCreationUiState
                    val updateSuccess = flow.k(oldState, memoCreationUiState.copy(action = IdleAction))
                    if (updateSuccess) break
                }
                Unit
            }
        }
    }
}

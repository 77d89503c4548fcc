/*
 * Sets the selection index to -1 and the loading flag to false; the body has no suspending calls.
 */
package app.mapcontrols

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

suspend fun resetLoadingLambda(selectedIndexState: MutableIntState, loadingState: MutableState<Boolean>) {
    selectedIndexState.intValue = -1
    loadingState.value = false
}

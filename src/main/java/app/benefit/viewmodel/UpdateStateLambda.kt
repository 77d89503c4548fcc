package app.benefit.viewmodel

import benefit.ClearErrorAction
import app.benefit.state.RetryAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Builds the coroutine that sets the action of the UI state:
 * mode 0 sets [ClearErrorAction], any other mode sets [RetryAction].
 */
internal fun BenefitTicketViewModel.updateStateLambda(mode: Int): suspend CoroutineScope.() -> Unit = {
    when (mode) {
        // copy keeps every other field of the UI state and replaces only the action.
        0 -> uiState.update { it.copy(action = ClearErrorAction) }
        else -> uiState.update { it.copy(action = RetryAction) }
    }
}

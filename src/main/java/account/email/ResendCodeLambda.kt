/*
 * Helpers on AuthCodeViewModel that clear the dialog and restart the resend countdown, cancelling
 * any running timer first.
 */
package account.email

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update

internal fun AuthCodeViewModel.clearResendAction() {
    mutableUiState.update { it.copy(dialog = NoDialog) }
}

internal fun AuthCodeViewModel.restartResendTimer() {
    resendTimer?.cancel()
    resendTimer = ResendCodeTimer(viewModelScope, mutableUiState).start()
}

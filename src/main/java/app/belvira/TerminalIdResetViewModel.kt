package app.belvira

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.DialogAction
import app.messaging.MultiTypeHolder
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zallato.myroute.shared.api.exception.ActionRequiredApiException

import kotlinx.coroutines.flow.MutableStateFlow
import r70.n1_2
import r70.t_2

class TerminalIdResetViewModel(
    private val terminalIdResetAndGuestLoginUseCase: MultiTypeHolder
) : ViewModel() {
    /**
     * The initial state uses the default action with continue enabled, and its callbacks are bound
     * to this view model's handlers.
     */
    val uiState: MutableStateFlow<Any?> = t_2.c(
        TerminalIdResetAlertUiState(
            action = DialogAction.DEFAULT,
            enableContinueButton = true,
            onDismissRequest = ::onDismissRequest,
            onContinueRequest = ::onContinueRequest,
            onExitRequest = ::onExitRequest
        )
    )
    val uiStateFlow = n1_2(uiState)

    /** Dismissing the alert does not close it: it asks to confirm. */
    private fun onDismissRequest() {
        uiState.update { (it as TerminalIdResetAlertUiState).copy(action = DialogAction.CONFIRM) }
    }

    /**
     * Resets the terminal id and signs in again as a guest; the alert closes once that succeeds,
     * and the continue button comes back after any other failure.
     */
    private fun onContinueRequest() {
        viewModelScope.launch {
            uiState.update { (it as TerminalIdResetAlertUiState).copy(enableContinueButton = false) }
            try {
                terminalIdResetAndGuestLoginUseCase.fetchAndroidId()
                uiState.update { (it as TerminalIdResetAlertUiState).copy(action = DialogAction.CLOSED) }
            } catch (e: ActionRequiredApiException) {
                throw e
            } catch (e: Exception) {
                uiState.update { (it as TerminalIdResetAlertUiState).copy(enableContinueButton = true) }
            }
        }
    }

    private fun onExitRequest() {
        uiState.update { (it as TerminalIdResetAlertUiState).copy(action = DialogAction.ERROR) }
    }
}

package app.belvira

import app.messaging.MultiTypeHolder

import r70.f2_2
import r70.n1_2
import r70.t_2

import app.lifecycle.ext.g1_2

class TerminalIdResetViewModel(
    private val terminalIdResetAndGuestLoginUseCase: MultiTypeHolder
) : g1_2() {
    /**
     * The initial state uses the default action with continue enabled, and its callbacks are bound
     * to this view model's handlers.
     */
    val uiState: f2_2 = t_2.c(
        TerminalIdResetAlertUiState(
            action = ConfirmationAction.DEFAULT,
            enableContinueButton = true,
            onDismissRequest = ::onDismissRequest,
            onContinueRequest = ::onContinueRequest,
            onExitRequest = ::onExitRequest
        )
    )
    val uiStateFlow = n1_2(uiState)
}

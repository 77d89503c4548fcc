/*
 * Drives the terminal ID reset alert through one MutableStateFlow, which the UI reads through the
 * read-only uiState. The three callbacks in the initial state are private handlers, and they
 * change only the dialog and isLoading fields. Continue logs an analytics event, runs the reset
 * use case in viewModelScope and closes the dialog on success. Dismiss moves to a confirm dialog,
 * and exit logs an event and moves to an error dialog.
 */
package zallato.`fun`.myroute.feature.belviRa

import analytics.AnalyticsLogger
import usecase.TerminalIdResetUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.client.exceptions.ActionRequiredApiException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TerminalIdResetAlertViewModel(
    private val terminalIdResetAndGuestLoginUseCase: TerminalIdResetUseCase,
) : ViewModel() {

    /**
     * Handlers are passed as function references, so the UI can call them without these methods
     * being public. Every later change goes through update with copy, which keeps the other
     * fields.
     */
    private val mutableState = MutableStateFlow(
        TerminalIdResetAlertUiState(
            onDismissRequest = ::onDismissRequest,
            onContinueRequest = ::onContinueRequest,
            onExitRequest = ::onExitRequest,
        )
    )

    val uiState = mutableState.asStateFlow()

    private fun onDismissRequest() {
        mutableState.update { it.copy(dialog = UserInfoNavigation.ConfirmDialog) }
    }

    private fun onContinueRequest() {
        AnalyticsLogger.log("tap_dialog_unexpected_error_continue", emptyMap())
        viewModelScope.launch {
            // The loading flag is set inside the coroutine, before the suspending reset starts.
            mutableState.update { it.copy(isLoading = true) }
            try {
                resetTerminalId()
                // Success changes only the dialog, so isLoading keeps the true set above.
                setIdle()
            } catch (actionRequiredApiException: ActionRequiredApiException) {
                // Action-required errors are not handled here and propagate further
                throw actionRequiredApiException
            } catch (exception: Exception) {
                // Any other failure clears only the loading flag and leaves the dialog as it was,
                // so the alert stays open for another attempt.
                mutableState.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun setIdle() {
        mutableState.update { it.copy(dialog = UserInfoNavigation.ClosedDialog) }
    }

    private fun onExitRequest() {
        AnalyticsLogger.log("tap_dialog_unexpected_error_exit", emptyMap())
        mutableState.update { it.copy(dialog = UserInfoNavigation.ErrorDialog) }
    }

    fun hideDialog() {
        mutableState.update { it.copy(dialog = UserInfoNavigation.Hidden) }
    }

    private suspend fun resetTerminalId() {
        terminalIdResetAndGuestLoginUseCase.execute()
    }

}

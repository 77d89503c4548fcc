/*
 * Network requests behind the auth-code screen, written as extensions on AuthCodeViewModel that
 * share its state flow, repository and resources. Each one first clears the typed code and shows
 * loading. On success it clears loading and then either restarts the resend timer or sets a
 * confirmation action. A failed or null response shows a message dialog whose dismissal clears it,
 * using the server's message when present and a default error string otherwise.
 */
package account.email

import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun AuthCodeViewModel.sendAuthMail() {
    // Resend stays disabled while the request runs, and a successful response does not re-enable
    // it here.
    mutableUiState.update {
        it.copy(
            isLoading = true,
            authCode = "",
            sendEnabled = false,
            resendEnabled = false,
        )
    }

    // A null response counts as a failure and falls through to the run block below.
    authCodeRepository.sendAuthMail(args.notificationEmail)?.let {
        if (it.isSuccessful) {
            mutableUiState.update { uiState ->
                uiState.copy(
                    isLoading = false,
                )
            }

            viewModelScope.launch {
                restartResendTimer()
            }
        } else {
            // Re-enabling resend lets the user retry straight away after a failed send.
            mutableUiState.update { uiState ->
                uiState.copy(
                    isLoading = false,
                    resendEnabled = true,
                    dialog = MessageDialog(
                        title = null,
                        message = it.msg ?: resourceProvider.formatString(R.string.dialog_default_api_error_message),
                        onDismissRequest = this::clearResendAction,
                    ),
                )
            }
        }
    } ?: run {
        // Same outcome as a failed response, but always with the default message.
        mutableUiState.update { uiState ->
            uiState.copy(
                isLoading = false,
                resendEnabled = true,
                dialog = MessageDialog(
                    title = null,
                    message = resourceProvider.formatString(R.string.dialog_default_api_error_message),
                    onDismissRequest = this::clearResendAction,
                ),
            )
        }
    }
}

internal suspend fun AuthCodeViewModel.checkAuthMail() {
    // Read before the update below, which empties the stored code.
    val authCode = uiState.value.authCode
    mutableUiState.update {
        it.copy(
            isLoading = true,
            authCode = "",
            sendEnabled = false,
        )
    }

    authCodeRepository.checkAuthMail(authCode)?.let {
        if (it.isSuccessful) {
            mutableUiState.update { uiState ->
                uiState.copy(
                    isLoading = false,
                    action = ConfirmationAction(true),
                )
            }
        } else {
            // Unlike a failed resend, this leaves resendEnabled untouched and adds the wrong-code
            // title.
            mutableUiState.update { uiState ->
                uiState.copy(
                    isLoading = false,
                    dialog = MessageDialog(
                        title = resourceProvider.formatString(R.string.dialog_registration_certification_code_wrong_title),
                        message = it.msg ?: resourceProvider.formatString(R.string.dialog_default_api_error_message),
                        onDismissRequest = this::clearResendAction,
                    ),
                )
            }
        }
    } ?: run {
        mutableUiState.update { uiState ->
            uiState.copy(
                isLoading = false,
                dialog = MessageDialog(
                    title = resourceProvider.formatString(R.string.dialog_registration_certification_code_wrong_title),
                    message = resourceProvider.formatString(R.string.dialog_default_api_error_message),
                    onDismissRequest = this::clearResendAction,
                ),
            )
        }
    }
}

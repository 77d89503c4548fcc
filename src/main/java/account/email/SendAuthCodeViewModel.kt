/*
 * Drives the screen for entering a new notification address and mailing an auth code to it. The
 * single UI state flow carries the callbacks along with the data, so the screen calls
 * onEmailChange and onClickSendCode through it. Typing re-checks the address and toggles sending;
 * sending calls sendAuthMail and then either marks the code as sent with a GoToAuthCodeScreen
 * action or shows an ErrorDialog whose OK runs onDialogConfirm.
 */
package account.email

import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.DispatchSuspendLambda
import app.registration.EmailChangeFragmentArgs
import app.resources.ResourceProvider
import app.ticket8.AuthRestClient
import jp.co.toyota.myroute.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SendAuthCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val authCodeRepository: AuthRestClient,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    private val navArgs: EmailChangeFragmentArgs = EmailChangeFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Taken from the navigation arguments; when null the field starts empty, and onEmailChange
     * compares against it so the unchanged address cannot be sent.
     */
    private val notificationEmail: String? = navArgs.notificationEmail

    /**
     * sendEnabled starts false even when an address is prefilled, so sending needs an edit; the
     * callbacks are references bound to this instance.
     */
    internal val mutableUiState = MutableStateFlow<EmailChangeUiState>(
            EmailChangeUiState(
                isLoading = false,
                email = notificationEmail ?: "",
                onEmailChange = ::onEmailChange,
                sendEnabled = false,
                dialog = UiResult.None,
                action = UiEffect.None,
                onClickSendCode = ::onClickSendCode,
            )
    )

    val uiState = mutableUiState.asStateFlow()

    /**
     * Sending is enabled only for a non-blank address that differs from the current one and
     * matches the platform's mail address pattern.
     */
    private fun onEmailChange(email: String) {
        // For example, a well-formed address different from the current one enables sending, while
        // the current address itself or a malformed string disables it.
        mutableUiState.update {
            it.copy(
                email = email,
                sendEnabled = email.isNotBlank() && email != notificationEmail && Patterns.EMAIL_ADDRESS.matcher(email).matches(),
            )
        }
    }

    /**
     * Mails a code to the typed address. The send button stays disabled while the request runs; a
     * null response counts as a failure, like an unsuccessful one.
     */
    private fun onClickSendCode() {
        viewModelScope.launch {
            // Read before the loading update, so the address sent is the one on screen when the
            // button was tapped.
            val email = uiState.value.email
            mutableUiState.update { it.copy(isLoading = true, sendEnabled = false) }
            val response = authCodeRepository.sendAuthMail(email)
            mutableUiState.update {
                if (response?.isSuccessful == true) {
                    // sendEnabled returns to true, so the code can be sent again.
                    it.copy(isLoading = false, sendEnabled = true, isAuthCodeSent = true, action = GoToAuthCodeScreen(email))
                } else {
                    it.copy(
                        isLoading = false,
                        sendEnabled = true,
                        dialog = ErrorDialog(
                            ::onDialogConfirm,
                            null,
                            response?.msg ?: resourceProvider.formatString(R.string.dialog_default_api_error_message),
                        ),
                    )
                }
            }
        }
    }

    /** The error dialog's OK: the dialog goes (DispatchSuspendLambda's kind 5). */
    @Suppress("UNCHECKED_CAST")
    private fun onDialogConfirm() {
        viewModelScope.launch(block = DispatchSuspendLambda(this, null, 5) as suspend CoroutineScope.() -> Unit)
    }
}

package account.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.registration.EmailChangeFragmentArgs
import app.resources.ResourceProvider
import app.ticket8.AuthRestClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the email-change screen state. The nav args are read once from the SavedStateHandle when
 * the view model is built.
 */
class SendAuthCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val authCodeRepository: AuthRestClient,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    private val navArgs: EmailChangeFragmentArgs = EmailChangeFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val notificationEmail: String? = navArgs.notificationEmail

    /**
     * Starts idle with sending disabled and no dialog or action. A null notificationEmail shows as
     * an empty field. The callbacks are method references, so the UI calls back into this view
     * model.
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

    private fun onEmailChange(email: String) {}
    private fun onClickSendCode() {}
}

/*
 * Keeps the email auth-code screen's state in a state flow whose callbacks are bound to this view
 * model's own handlers, and starts the resend countdown as soon as it is created. Typing updates
 * the stored code. Resend and verify clicks each launch a coroutine that runs the request
 * extensions, which update the same flow. The resend timer is shared with those extensions and is
 * cancelled when the view model is cleared.
 */
package account.email

import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.registration.EmailAuthCodeFragmentArgs
import app.ticket8.AuthRestClient as AuthCodeRepository
import app.resources.ResourceProvider

class AuthCodeViewModel(
    savedStateHandle: SavedStateHandle,
    internal val authCodeRepository: AuthCodeRepository,
    internal val resourceProvider: ResourceProvider,
) : ViewModel() {
    internal val args = EmailAuthCodeFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Replaced on every restart; restartResendTimer cancels the previous timer first.
     */
    internal var resendTimer: CountDownTimer? = null

    internal val mutableUiState = MutableStateFlow(
        AuthCodeUiState(
            onAuthCodeChange = ::onAuthCodeChange,
            onClickResendCode = ::onClickResendCode,
            onClickVerifyCode = ::onClickVerifyCode,
        ),
    )

    internal val uiState = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            restartResendTimer()
        }
    }

    /** Input past six characters is dropped; sending needs exactly six digits. */
    private fun onAuthCodeChange(authCode: String) {
        if (authCode.length > 6) return
        mutableUiState.update {
            // For example "12a456" has length 6 but is not all digits, so sendEnabled stays false.
            it.copy(authCode = authCode, sendEnabled = TextUtils.isDigitsOnly(authCode) && authCode.length == 6)
        }
    }

    private fun onClickResendCode() {
        viewModelScope.launch { sendAuthMail() }
    }

    private fun onClickVerifyCode() {
        viewModelScope.launch { checkAuthMail() }
    }

    override fun onCleared() {
        resendTimer?.cancel()
    }
}

/*
 * Drives an email verification-code screen through one state flow that holds the typed code, its
 * validity, loading, resend countdown, dialog and wrong-code event; the screen's callbacks are
 * bound into that state when it is built. Typing updates the code. Verify and resend each clear
 * the code, set loading and call the repository on the view model scope, then update the state
 * from the response or open a confirm dialog whose dismissal closes it. A 60-second countdown runs
 * at creation and after each successful resend, and the timer is cancelled when the view model is
 * cleared.
 */
package zallato.`25`

import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.registration.TermsData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.AuthCodeRepository
import app.resources.ResourceProvider

class EmailAuthCodeViewModel(
    savedStateHandle: SavedStateHandle,
    private val authCodeRepository: AuthCodeRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {
    /**
     * Holds the one running countdown, so a restart can cancel the previous timer and onCleared
     * can stop it.
     */
    private var resendTimer: CountDownTimer? = null

    /**
     * The email that resend sends comes from these arguments, read from the saved state.
     */
    val registrationArgs = TermsData.SerializedType.fromSavedStateHandle(savedStateHandle)
    /**
     * Callbacks are passed as function references, so the UI reaches these private handlers only
     * through the state object.
     */
    private val mutableUiState = MutableStateFlow(
        EmailAuthCodeUiState(
            onAuthCodeChange = ::onAuthCodeChange,
            onResendClick = ::onClickResendCode,
            onVerifyClick = ::onClickVerifyCode
        )
    )

    val uiState: StateFlow<EmailAuthCodeUiState> = mutableUiState.asStateFlow()

    init {
        // The countdown starts as soon as the view model is created, before any user action.
        startResendCountdown()
    }

    // A valid authentication code consists of exactly six digits.
    private fun isAuthCodeValid(authCode: String): Boolean {
        return TextUtils.isDigitsOnly(authCode) && authCode.length == 6
    }

    private fun onAuthCodeChange(authCode: String) {
        // Input longer than six characters is dropped and the previous code is kept, so pasting
        // seven digits changes nothing. Shorter input is stored even though it is not yet valid.
        if (authCode.length > 6) return
        mutableUiState.update {
            it.copy(
                authCode = authCode,
                isAuthCodeValid = isAuthCodeValid(authCode)
            )
        }
    }

    private fun onClickResendCode() {
        viewModelScope.launch {
            // Resend is disabled and the field cleared before the network call, so the UI can
            // block further taps while the request runs.
            mutableUiState.update {
                it.copy(
                    isLoading = true,
                    authCode = "",
                    isAuthCodeValid = false,
                    isResendEnabled = false
                )
            }
            val response = authCodeRepository.resendCode(registrationArgs.email)
            // A null response counts as a failure. The message falls back to the default API error
            // string when the response or its message is null.
            if (response?.isSuccess() == true) {
                mutableUiState.update {
                    it.copy(isLoading = false)
                }
                // A successful resend restarts the 60-second countdown, which keeps resend
                // disabled until the countdown finishes.
                startResendCountdown()
            } else {
                val message = response?.message
                    ?: resourceProvider.formatString(R.string.dialog_default_api_error_message)
                // On failure, resend is enabled again at once so the user can retry without
                // waiting.
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        isResendEnabled = true,
                        dialog = UserInfoNavigation.ConfirmDialog(
                            onDismissRequest = ::onDialogConfirm,
                            message = message
                        )
                    )
                }
            }
        }
    }

    private fun onClickVerifyCode() {
        viewModelScope.launch {
            // The code is read before the state is cleared below; otherwise the request would send
            // an empty string.
            val authCode = uiState.value.authCode
            mutableUiState.update {
                it.copy(
                    isLoading = true,
                    authCode = "",
                    isAuthCodeValid = false
                )
            }
            val response = authCodeRepository.verifyCode(authCode)
            if (response?.isSuccess() == true) {
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        wrongCodeState = EmailAuthCodeEvent.WrongCodeState(isWrongCode = true)
                    )
                }
            } else {
                // A failed verification always uses the wrong-code title, with the server message
                // or the default error as its body.
                val title =
                    resourceProvider.formatString(R.string.dialog_registration_certification_code_wrong_title)
                val message = response?.message
                    ?: resourceProvider.formatString(R.string.dialog_default_api_error_message)
                mutableUiState.update {
                    it.copy(
                        isLoading = false,
                        dialog = UserInfoNavigation.ConfirmDialog(
                            onDismissRequest = ::onDialogConfirm,
                            title = title,
                            message = message
                        )
                    )
                }
            }
        }
    }

    private fun onDialogConfirm() {
        viewModelScope.launch {
            mutableUiState.update {
                it.copy(dialog = UserInfoNavigation.ClosedDialog)
            }
        }
    }

    private fun startResendCountdown() {
        viewModelScope.launch {
            resendTimer?.cancel()
            // The timer runs 60000 ms with a tick every 1000 ms. At 59,400 ms remaining, integer
            // division shows 59.
            resendTimer = object : CountDownTimer(60000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    val remainingSeconds = (millisUntilFinished / 1000).toInt()
                    showResendCountdown(remainingSeconds)
                }

                override fun onFinish() {
                    // Passing zero is the only path that enables resend again.
                    showResendCountdown(0)
                }
            }.start()
        }
    }

    private fun showResendCountdown(timerCount: Int) {
        viewModelScope.launch {
            // A non-zero count only updates the seconds shown.
            if (timerCount != 0) {
                mutableUiState.update {
                    it.copy(resendTimer = timerCount)
                }
                return@launch
            }
            // Zero waits one more second before enabling resend, so the last tick's value stays
            // visible for about a second.
            delay(1000L)
            mutableUiState.update {
                it.copy(
                    isResendEnabled = true,
                    resendTimer = 0
                )
            }
        }
    }

    /**
     * Replaces any wrong-code event with NoWrongCode and leaves the rest of the state unchanged.
     */
    fun clearErrorMessage() {
        mutableUiState.update {
            it.copy(wrongCodeState = EmailAuthCodeEvent.NoWrongCode)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The Android timer is not tied to viewModelScope, so it must be cancelled here or it
        // would keep ticking after the view model is gone.
        resendTimer?.cancel()
    }

    companion object
}

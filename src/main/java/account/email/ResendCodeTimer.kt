package account.email

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The sixty seconds before a code can be mailed again: each tick shows the whole seconds left
 * (59999 ms shows 59); at zero the last count stays one more second, then resend is enabled.
 */
internal class ResendCodeTimer(
    private val scope: CoroutineScope,
    private val uiState: MutableStateFlow<AuthCodeUiState>,
) : CountDownTimer(60_000L, 1_000L) {

    override fun onTick(millisUntilFinished: Long) = show((millisUntilFinished / 1000).toInt())

    override fun onFinish() = show(0)

    private fun show(seconds: Int) {
        scope.launch {
            if (seconds != 0) {
                uiState.update { it.copy(resendTimer = seconds) }
                return@launch
            }
            delay(1000L)
            uiState.update { it.copy(resendEnabled = true, resendTimer = 0) }
        }
    }
}

/** The SMS code's resend countdown (kind 1; the mail code's is ResendCodeTimer itself), over its view model's state. */
internal fun ResendCountDownTimer(viewModel: app.account.settings.AuthCodeViewModel, kind: Int): CountDownTimer =
    ResendCodeTimer(viewModel.viewModelScope, viewModel.uiState)

package account.email

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The sixty seconds before a code can be mailed again: each tick shows the whole seconds left
 * (59999 ms shows 59); at zero the last count stays one more second, then resend is enabled.
 */
internal class ResendCodeTimer(private val viewModel: AuthCodeViewModel) : CountDownTimer(60_000L, 1_000L) {

    override fun onTick(millisUntilFinished: Long) = show((millisUntilFinished / 1000).toInt())

    override fun onFinish() = show(0)

    private fun show(seconds: Int) {
        viewModel.viewModelScope.launch {
            if (seconds != 0) {
                viewModel.mutableUiState.update { it.copy(resendTimer = seconds) }
                return@launch
            }
            delay(1000L)
            viewModel.mutableUiState.update { it.copy(resendEnabled = true, resendTimer = 0) }
        }
    }
}

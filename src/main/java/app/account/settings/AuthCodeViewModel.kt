/*
 * Drives the entry screen for a texted code: it asks the repository to send a code, checks what
 * the user types, and reports each result through one state object the screen observes. That state
 * also holds the screen's callbacks, which lead back into this class. Most updates copy the
 * current state and write it with compareAndSet, retrying if another writer got in first. A
 * countdown timer starts on creation and after each successful send, and is cancelled in
 * onCleared.
 */
package app.account.settings

import account.email.AuthCodeUiState
import account.email.AuthCodeDialog.None as ClearDialog
import account.email.ConfirmDialog
import account.email.ConfirmationAction
import account.email.MessageDialog as DialogModel
import account.email.ResendCountDownTimer
import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TwoStepAuthRepository
import app.contact.DigitCode
import app.registration.SMSAuthCodeFragmentArgs as SmsAuthCodeFragmentArgs
import app.logging.AppLogger as ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AuthCodeViewModel @Inject constructor(
  val repository: TwoStepAuthRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Gives the auth kind, the number and name to text, and the expected code length.
   */
  val args: SmsAuthCodeFragmentArgs = SmsAuthCodeFragmentArgs.fromSavedStateHandle(savedStateHandle)
  val uiState: MutableStateFlow<AuthCodeUiState> =
    MutableStateFlow(
      AuthCodeUiState(
        onAuthCodeChange = ::onAuthCodeChange,
        onClickResendCode = ::onClickResendCode,
        onClickVerifyCode = ::onClickVerifyCode,
      )
    )
  val uiStateFlow: StateFlow<AuthCodeUiState> = uiState.asStateFlow()

  /**
   * resendTimer cancels this before starting another, so at most one runs at a time.
   */
  var timer: CountDownTimer? = null
  override fun onCleared() {
    timer?.cancel()
  }

  val isLogin: Boolean get() = args.twoStepAuthKind == TwoStepAuthKind.Login

  init {
    viewModelScope.launch { resendTimer() }
  }

  /**
   * Resend path. Exceptions other than TwoStepAuthException are not caught here.
   */
  private suspend fun sendAuthCode() {
    try {
      // Login sends no number or name; other kinds pass those from the arguments.
      if (isLogin) {
        repository.sendAuthCode(null, null, TwoStepAuthKind.Login)
      } else {
        with(args) {
          repository.sendAuthCode(secretNumber?.phoneNumber, personalName, twoStepAuthKind)
        }
      }
      // If the state changed between the read and compareAndSet, the copy is rebuilt from the
      // newer value.
      while (true) {
        val value = uiState.value
        val copy = value.copy(isLoading = false)
        if (uiState.compareAndSet(value, copy)) {
          break
        }
      }
      // On failure the countdown is not restarted; resend is enabled instead.
      viewModelScope.launch { resendTimer() }
    } catch (e: TwoStepAuthException) {
      val errRes = e.info
      val title: String = errRes.title
      val message: String = errRes.message
      while (true) {
        val value = uiState.value
        val copy = value.copy(
          isLoading = false,
          resendEnabled = true,
          dialog = DialogModel(
            title = title,
            message = message,
            onDismissRequest = ::resetDialogState,
          )
        )
        if (uiState.compareAndSet(value, copy)) {
          break
        }
      }
      ApiService.getInstance().recordException(e)
    }
  }

  private fun onAuthCodeChange(value: String) {
    // Verifying needs a code of the length that was texted.
    uiState.value = uiState.value.copy(authCode = value, sendEnabled = value.length == args.pinCodeLength)
  }

  private fun onClickResendCode() {
    viewModelScope.launch { sendAuthCode() }
  }

  private fun onClickVerifyCode() {
    viewModelScope.launch { sendCertificationCode() }
  }

  /**
   * 認証コードのチェック
   */
  private suspend fun sendCertificationCode() {
    // Read before the next step empties the input.
    val authCode = uiState.value.authCode
    while (true) {
      val value = uiState.value
      // Empties the input and disables verify while the check runs.
      if (uiState.compareAndSet(value, value.copy(isLoading = true, authCode = "", sendEnabled = false))) {
        break
      }
    }
    val response = repository.checkSms(DigitCode(authCode, args.pinCodeLength))
    // On success loading stays set and a confirmed action goes out; on failure loading clears and
    // a dialog shows detailCode as the title and msg, or an empty string, as the message.
    if (response.isSuccessful) {
      // 正しい認証コード
      setLoading(true)
    } else {
      // 間違っている認証コード
      while (true) {
        val value = uiState.value
        val copy = value.copy(
          isLoading = false,
          dialog = DialogModel(
            title = response.detailCode,
            message = response.msg ?: "",
            onDismissRequest = ::resetDialogState,
          )
        )
        if (uiState.compareAndSet(value, copy)) {
          break
        }
      }
    }
  }

  // Restarts the countdown before a code can be sent again
  private fun resendTimer() {
    timer?.cancel()
    timer = ResendCountDownTimer(this, 1).start()
  }

  /**
   * Sets only the action and leaves isLoading as it is: true after a correct code, false from
   * resetDialog.
   */
  fun setLoading(result: Boolean) {
    while (true) {
      val value = uiState.value
      val copy = value.copy(
        action = ConfirmationAction(isConfirmed = result),
      )
      if (uiState.compareAndSet(value, copy)) {
        break
      }
    }
  }

  /**
   * For Login a confirm dialog comes first: dismissing just closes it, and its other choice sends
   * an unconfirmed action. Other kinds send that action at once.
   */
  fun resetDialog() {
    if (isLogin) {
      while (true) {
        val value = uiState.value
        val copy = value.copy(
          dialog = ConfirmDialog(
            onDismiss = ::resetDialogState,
            onDismissIt = { setLoading(false) },
          )
        )
        if (uiState.compareAndSet(value, copy)) {
          break
        }
      }
    } else {
      setLoading(false)
    }
  }

  /**
   * Dismiss callback of every dialog built here.
   */
  private fun resetDialogState() {
    viewModelScope.launch {
      while (true) {
        val value = uiState.value
        val copy = value.copy(dialog = ClearDialog)
        if (uiState.compareAndSet(value, copy)) {
          break
        }
      }
    }
  }
}

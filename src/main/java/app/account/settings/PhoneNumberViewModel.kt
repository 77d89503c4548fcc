/*
 * Backs the phone number entry: it holds the typed number and country in a state flow and sends
 * one-off effects through a shared flow. Sending takes two steps: the send click only emits a
 * GoToAuthCode effect, and the texting itself happens in sendAuthCode, which stores either a
 * navigation action or an error dialog in the state. The mobile code table is loaded once on
 * creation.
 */
package app.account.settings

import account.email.CommonAlertDialog
import account.email.GoToSMSVerificationScreen
import account.email.RegistrationPhoneNumberAction
import account.email.RegistrationPhoneNumberDialog
import account.email.RegistrationPhoneNumberUiState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TwoStepAuthRepository
import app.contact.PhoneNumber
import app.ticket8.AuthRestClient as InternationalCodeRepository
import app.registration.PhoneNumberFragmentArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.value.RealPhoneNumber
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.ArrayList
import javax.inject.Inject

@HiltViewModel
class PhoneNumberViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  private val twoStepAuthRepository: TwoStepAuthRepository,
  private val internationalCodeRepository: InternationalCodeRepository,
) : ViewModel() {

  private val args: PhoneNumberFragmentArgs = PhoneNumberFragmentArgs.fromSavedStateHandle(savedStateHandle)
  private val phoneNumber = args.secretNumber ?: PhoneNumber.EMPTY

  /**
   * Send starts enabled only when the prefilled number body is non-empty.
   */
  val uiState: MutableStateFlow<RegistrationPhoneNumberUiState> = MutableStateFlow(
    RegistrationPhoneNumberUiState(
      isLoading = false,
      phoneNumber = phoneNumber.numberBody,
      country = phoneNumber.country,
      isSendButtonEnabled = phoneNumber.numberBody.isNotEmpty(),
      dialog = RegistrationPhoneNumberDialog.None,
      action = RegistrationPhoneNumberAction.None,
      onPhoneNumberChange = ::onTextChangedPhoneNumber,
      onClickCountryCode = ::onClickCountryCode,
      onDeleteClick = ::onClickDeletePhoneNumber,
      onSendClick = ::onClickSendCertificationCode,
    )
  )
  val uiStateFlow: StateFlow<RegistrationPhoneNumberUiState> = uiState.asStateFlow()
  /**
   * Filled by loadState; cleared first so a reload does not keep old entries.
   */
  private val pendingCodes = ArrayList<String?>()

  /**
   * No replay: an effect emitted while nothing collects is dropped, and emit waits for active
   * collectors.
   */
  private val sideEffects = MutableSharedFlow<RegistrationPhoneNumberSideEffect?>()
  val sideEffectFlow = sideEffects.asSharedFlow()

  init {
    viewModelScope.launch { loadState() }
  }

  private suspend fun loadState() {
    // 国コードの変換テーブルの取得
    pendingCodes.apply {
      clear()
      addAll(internationalCodeRepository.getMobileCodes())
    }
  }

  private fun onClickCountryCode() {
    viewModelScope.launch {
      // Carries the country currently in the state.
      sideEffects.emit(
        RegistrationPhoneNumberSideEffect.SelectCountry(uiState.value.country)
      )
    }
  }

  internal fun onClickDeletePhoneNumber() {
    // Clearing the number also disables send, matching onTextChangedPhoneNumber.
    uiState.value = uiState.value.copy(phoneNumber = "", isSendButtonEnabled = false)
  }

  internal fun onClickSendCertificationCode() {
    // 画面遷移
    viewModelScope.launch {
      // Nothing is texted yet at this point. The kind is always Login, with no personal name.
      sideEffects.emit(
        RegistrationPhoneNumberSideEffect.GoToAuthCode(
          TwoStepAuthKind.Login,
          PhoneNumber(
            uiStateFlow.value.country,
            uiStateFlow.value.phoneNumber,
          ),
          null,
        )
      )
    }
  }

  /**
   * The code entry's step (the fragment's answer to GoToAuthCode): has the server text a code to the number, then
   * goes to the SMS code entry with the code's length; a refused number shows the server's message.
   */
  internal fun sendAuthCode(effect: RegistrationPhoneNumberSideEffect.GoToAuthCode) {
    viewModelScope.launch {
      // update retries its copy if another writer changed the state meanwhile.
      uiState.update { it.copy(isLoading = true) }
      try {
        val sent = twoStepAuthRepository.sendAuthCode(effect.phoneNumber, effect.personalName, effect.kind)
        // A missing length becomes 0.
        val action = GoToSMSVerificationScreen(RealPhoneNumber(effect.phoneNumber), effect.personalName, sent.length ?: 0)
        uiState.update { it.copy(isLoading = false, action = action) }
      } catch (e: TwoStepAuthException) {
        // Loading is cleared on both paths; exceptions of other types are not caught.
        uiState.update { it.copy(isLoading = false, dialog = CommonAlertDialog(::closeDialog, e.info.title, e.info.message)) }
      }
    }
  }

  private fun closeDialog() {
    uiState.update { it.copy(dialog = RegistrationPhoneNumberDialog.None) }
  }

  internal fun onTextChangedPhoneNumber(value: String) {
    // Any non-empty text enables send; the number is not checked further here.
    uiState.value = uiState.value.copy(phoneNumber = value, isSendButtonEnabled = value.isNotEmpty())
  }
}

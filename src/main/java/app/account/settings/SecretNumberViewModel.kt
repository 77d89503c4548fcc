package app.account.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.TwoStepAuthRepository
import app.registration.TwoStepStateMarker.None as NoError
import app.registration.SecretNumberFragmentArgs
import app.registration.ShowErrorDialog
import app.registration.TwoStepStateMarker
import app.registration.TwoStepVerificationUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SecretNumberViewModel @Inject constructor(
  private val twoStepAuthRepository: TwoStepAuthRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Starts with no name, no action and no loading.
   */
  internal val uiState = MutableStateFlow(
    TwoStepVerificationUiState(
      firstName = "",
      lastName = "",
      isLoading = false,
      isButtonEnabled = false,
      action = NoError,
    )
  )
  val uiStateFlow = uiState.asStateFlow()

  /**
   * Read once from the navigation arguments when the ViewModel is created.
   */
  private val phoneNumber = SecretNumberFragmentArgs.fromSavedStateHandle(savedStateHandle).secretNumber

  fun clearError() {
    // update applies the copy atomically, resetting only the error and keeping the other fields.
    uiState.update { it.copy(action = NoError) }
  }

  /** The holder's names, which the second step is set up for: both are needed. */
  fun onFirstNameChange(value: String) = uiState.update { it.copy(firstName = value, isButtonEnabled = value.isNotBlank() && it.lastName.isNotBlank()) }

  fun onLastNameChange(value: String) = uiState.update { it.copy(lastName = value, isButtonEnabled = value.isNotBlank() && it.firstName.isNotBlank()) }

  /**
   * Turns the two-step login on for the account (ActionReference kind 14 launches it with loading set): completes
   * true once the server accepts, false without a registered phone number; a refusal shows the server's message.
   */
  suspend fun submit() {
    if (phoneNumber == null) {
      uiState.update { it.copy(isLoading = false, action = TwoStepStateMarker.Complete(false)) }
      return
    }
    val response = twoStepAuthRepository.saveTwoStepAuth()
    val action = if (response.isSuccessful) TwoStepStateMarker.Complete(true) else ShowErrorDialog(response.procMsgTitle, response.procMsg.orEmpty())
    uiState.update { it.copy(isLoading = false, action = action) }
  }

  fun onSubmit() {
    uiState.update { it.copy(isLoading = true) }
    viewModelScope.launch { submit() }
  }

  /** Leaves without a change. */
  fun cancel() = uiState.update { it.copy(action = TwoStepStateMarker.Cancel) }
}

package app.account.settings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.TwoStepAuthRepository
import app.registration.NoError
import app.registration.SecretNumberFragmentArgs
import app.registration.TwoStepVerificationUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

@HiltViewModel
class SecretNumberViewModel @Inject constructor(
  private val twoStepAuthRepository: TwoStepAuthRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Starts with no code, no error and no loading.
   */
  private val uiState = MutableStateFlow(
    TwoStepVerificationUiState(
      authCode = "",
      errorMessage = "",
      isLoading = false,
      hasSuccessClear = false,
      error = NoError,
    )
  )
  val uiStateFlow = uiState.asStateFlow()

  /**
   * Read once from the navigation arguments when the ViewModel is created.
   */
  private val phoneNumber = SecretNumberFragmentArgs.fromSavedStateHandle(savedStateHandle).secretNumber

  fun clearError() {
    // update applies the copy atomically, resetting only the error and keeping the other fields.
    uiState.update { it.copy(error = NoError) }
  }
}

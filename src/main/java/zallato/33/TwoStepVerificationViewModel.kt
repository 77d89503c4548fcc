/*
 * Holds the form state for a two-step authentication screen and sends it to the repository on
 * submit. The UI reads uiState, the two input callbacks keep isSubmitEnabled in step with the
 * fields, and submit moves the state through Submitting to a Completed token or a cleared, error
 * state. The phone number comes from the navigation arguments once and is reused by every submit.
 */
package zallato.`33`

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.converter.TwoStepAuthException
import zallato.`fun`.myroute.data.repository.TwoStepAuthRepository
import zallato.`fun`.myroute.data.value.RealPersonalName
import zallato.`fun`.myroute.entity.TwoStepAuthKind
import zallato.`fun`.myroute.view.fragment.account.registration.TicketUiState
import zallato.`fun`.myroute.view.fragment.account.registration.TwoStepVerificationArgs
import zallato.`fun`.myroute.view.fragment.account.registration.TwoStepVerificationUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TwoStepVerificationViewModel(
	private val twoStepAuthRepository: TwoStepAuthRepository,
	savedStateHandle: SavedStateHandle
) : ViewModel() {

	private val _uiState = MutableStateFlow(TwoStepVerificationUiState())
	val uiState: StateFlow<TwoStepVerificationUiState> = _uiState.asStateFlow()

	/**
	 * Read once when the ViewModel is built; it may be null, and then submit completes with a null
	 * token without calling the repository.
	 */
	private val phoneNumber = TwoStepVerificationArgs.from(savedStateHandle).phoneNumber

	fun dismissDialog() {
		_uiState.update { it.copy(message = TicketUiState.DismissDialog) }
	}

	fun clearMessage() {
		_uiState.update { it.copy(message = TicketUiState.Completed(value = null)) }
	}

	fun submit() {
		// Loading and Submitting are set before the coroutine starts, so the UI shows a pending
		// request even before authenticate returns.
		_uiState.update { it.copy(isLoading = true, message = TicketUiState.Submitting) }

		viewModelScope.launch {
			runCatching {
				// Without a phone number the result is null
				val phone = phoneNumber ?: return@runCatching null
				// The name sent is built from the first and second fields as they stand in state
				// when the coroutine runs.
				val target = _uiState.value.run { RealPersonalName(first, second) }
				twoStepAuthRepository.authenticate(phone, target, TwoStepAuthKind.Normal)
			}.onSuccess { authResult ->
				_uiState.update {
					// authResult is null only on the missing-phone path, which gives
					// Completed(null).
					it.copy(isLoading = false, message = TicketUiState.Completed(authResult?.token))
				}
			}.onFailure { throwable ->
				_uiState.update {
					// Every failure clears both fields and disables submit. Only a
					// TwoStepAuthException also replaces the message with an error dialog; other
					// failures dismiss the dialog.
					it.copy(
						first = "",
						second = "",
						isLoading = false,
						isSubmitEnabled = false,
						message = if (throwable is TwoStepAuthException) it.message else TicketUiState.DismissDialog
					)
				}
				(throwable as? TwoStepAuthException)?.let { exception ->
					_uiState.update {
						// This is a second update after the clearing one, so an observer can
						// briefly see cleared fields with the old Submitting message before
						// ShowError arrives.
						it.copy(
							message = TicketUiState.ShowError(
								exception.detail.title,
								exception.detail.message
							)
						)
					}
				}
			}
		}
	}

	fun onFirstInputChanged(text: String) {
		_uiState.update { state ->
			state.copy(first = text, isSubmitEnabled = text.isNotEmpty() && state.second.isNotEmpty())
		}
	}

	fun onSecondInputChanged(text: String) {
		_uiState.update { state ->
			state.copy(second = text, isSubmitEnabled = text.isNotEmpty() && state.first.isNotEmpty())
		}
	}
}

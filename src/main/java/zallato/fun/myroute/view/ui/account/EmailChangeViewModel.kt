/*
 * Backs a screen where the user enters a new email address and asks for a code to be sent to it.
 * Each edit goes through onEmailChange, which stores the text and recomputes validateFlag. The
 * send handler calls authCodeRepository.sendAuthCode and puts either navigation args or an error
 * dialog into the state. Both handlers travel inside the state object, so the UI calls them from
 * whatever state it collects.
 */
package zallato.`fun`.myroute.view.ui.account

import Oc.AuthCodeRepository
import Ua.ResourceProvider
import android.util.Patterns
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.registration.LocationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmailChangeViewModel(
    savedStateHandle: SavedStateHandle,
    private val authCodeRepository: AuthCodeRepository,
    private val resourceProvider: ResourceProvider,
) : ViewModel() {

    /**
     * This is the address read from the saved-state arguments. It fills the field at start, and
     * isValidEmail rejects submitting it unchanged.
     */
    private val initialEmail = LocationProvider.fromSavedStateHandle(
        savedStateHandle
    ).email

    private val _uiState = MutableStateFlow(
        FilterUiState(
            email = initialEmail.orEmpty(),
            onEmailChange = ::onEmailChange,
            onClick = ::onClickSendCode,
        )
    )
    val uiState: StateFlow<FilterUiState> = _uiState.asStateFlow()

    /**
     * The address must be non-blank, differ from initialEmail and match Android's EMAIL_ADDRESS
     * pattern, so retyping the starting address gives false.
     */
    private fun isValidEmail(email: String): Boolean {
        return (email.isNotBlank() && email != initialEmail && Patterns.EMAIL_ADDRESS.matcher(email)
            .matches())
    }

    private fun onClickSendCode() {
        viewModelScope.launch {
            // The send button stays disabled while the request is running
            _uiState.update {
                it.copy(isLoading = true, validateFlag = false)
            }
            // The request sends whatever email is in the state when the coroutine reaches this
            // call.
            val response = authCodeRepository.sendAuthCode(
                uiState.value.email
            )

            // Only an explicit true counts as success; a null response or false isSuccess takes
            // the error branch.
            if (response?.isSuccess == true) {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        validateFlag = true,
                        navigationArgs = TimetableFilterArgs.Navigate(
                            uiState.value.email
                        )
                    )
                }
            } else {
                // validateFlag returns to true so the user can retry, and the message falls back
                // to the default string resource when the response has none.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        validateFlag = true,
                        dialogState = AltaRixScreenState.Error(
                            ::onDialogConfirm,
                            response?.errorMessage
                                ?: resourceProvider.getString(R.string.dialog_default_api_error_message),
                        )
                    )
                }
            }
        }
    }

    /**
     * This is the error dialog's confirm callback, and it only clears dialogState.
     */
    private fun onDialogConfirm() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    dialogState = AltaRixScreenState.None
                )
            }
        }
    }

    /**
     * Validity is recomputed on every edit, so the button follows the current text.
     */
    private fun onEmailChange(email: String) {
        _uiState.update {
            it.copy(
                email = email,
                validateFlag = isValidEmail(email)
            )
        }
    }

    /**
     * Returns navigationArgs to None so the same Navigate value is not acted on again when the
     * state is collected later.
     */
    fun resetFilter() {
        _uiState.update {
            it.copy(
                navigationArgs = TimetableFilterArgs.None
            )
        }
    }
}

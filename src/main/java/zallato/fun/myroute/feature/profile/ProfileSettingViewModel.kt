/*
 * Holds the profile-setting screen state in one MutableStateFlow that the UI can only read. The
 * name starts from a navigation argument and can be replaced by the repository's display name in
 * loadProfile. onNameChanged stores nameError and canSubmit, and submitProfile relies on them to
 * save the trimmed name, with isSaving set around the save.
 */
package zallato.`fun`.myroute.feature.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appstate.AppStateHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import registration.RegistrationInfoRepository

class ProfileSettingViewModel(
    private val registrationInfoRepository: RegistrationInfoRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once at construction; if the name argument is missing, the initial state starts with an
     * empty string.
     */
    private val navArgs = FilterUiState.fromSavedStateHandle(savedStateHandle)

    private val uiState = MutableStateFlow(
        ProfileSettingUiState(
            name = navArgs.name.orEmpty(),
        )
    )

    val uiStateFlow: StateFlow<ProfileSettingUiState> = uiState.asStateFlow()

    init {
        observeInitialState()
    }

    private fun observeInitialState() {
        viewModelScope.launch {
            // This check runs once per instance inside a coroutine, so the dialog change is
            // applied after the initial state is set.
            if (!AppStateHelper.MobilitySettings.isLoggedIn()) {
                uiState.update {
                    it.copy(dialog = ResourceProvider.NoDialog)
                }
            }
        }
    }

    private fun validateName(name: String): TokenRetryHelper {
        return when {
            // Only length is checked: a trimmed name of 21 characters gives LENGTH_LIMIT, while 20
            // characters or an empty name give OK, so emptiness is handled by callers.
            name.isNotEmpty() && name.length > 20 -> TokenRetryHelper.LENGTH_LIMIT
            else -> TokenRetryHelper.OK
        }
    }

    fun dismissNameError() {
        uiState.update {
            it.copy(dialog = ResourceProvider.NoDialog)
        }
    }

    fun loadProfile() {
        viewModelScope.launch {
            val member = registrationInfoRepository.fetch()
            uiState.update {
                it.copy(name = member.displayName)
            }

            val accountType = member.accountType
            // A null accountType is stored as -1.
            AppStateHelper.MobilitySettings.setAccountType(accountType ?: -1)
        }
    }

    fun dismissEditor() {
        uiState.update {
            it.copy(dialog = ResourceProvider.EditorClosed)
        }
    }

    fun onNameChanged(
        newName: String
    ) {
        // The field keeps the text exactly as typed, but validation and canSubmit use the trimmed
        // text; "  ab  " is stored as typed and validated as "ab".
        val trimmedName = newName.trim()
        val nameError = validateName(trimmedName)

        uiState.update {
            it.copy(
                name = newName,
                nameError = nameError,
                canSubmit = nameError == TokenRetryHelper.OK && trimmedName.isNotEmpty()
            )
        }
    }

    fun submitProfile() {
        val currentState = uiState.value
        val trimmedName = currentState.name.trim()
        // validateName is not called again here, so this trusts the nameError left by the last
        // onNameChanged.
        if (trimmedName.isEmpty() || currentState.nameError != TokenRetryHelper.OK) {
            return
        }

        viewModelScope.launch {
            uiState.update {
                it.copy(isSaving = true)
            }

            val result = registrationInfoRepository.saveProfile(name = trimmedName)
            if (result) {
                uiState.update {
                    it.copy(
                        isSaving = false,
                        dialog = ResourceProvider.SaveCompleted,
                    )
                }
                // Returning skips the isSaving reset below; a false result clears isSaving and
                // sets no dialog.
                return@launch
            }
            uiState.update {
                it.copy(isSaving = false)
            }
        }
    }

}

/*
 * Holds the profile setting screen state in a MutableStateFlow seeded from saved state, and on
 * creation checks login to choose the initial action.
 */
package profile.setting

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AccountTypeStore
import app.auth.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileSettingViewModel(
    val registrationInfoRepository: ProfileRepository,
    val accountTypeRepository: AccountTypeStore,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val state = MutableStateFlow(
        ProfileSettingUiState(
            displayName = if (savedStateHandle.contains("displayName")) {
                // A key that is present but holds null still yields an empty name.
                savedStateHandle.get<String>("displayName").orEmpty()
            } else {
                ""
            },
            displayNameError = ApiService.OK,
            isLoading = false,
            canSave = false,
            action = ConfirmationAction,
        ),
    )
    val uiState: StateFlow<ProfileSettingUiState> = state.asStateFlow()

    init {
        // ProfileSettingCoroutine kind 0 switches action to Banner when the user is not logged in;
        // otherwise ConfirmationAction stays.
        viewModelScope.launch(block = ProfileSettingCoroutine(this, 0))
    }
}

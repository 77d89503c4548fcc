package profile.setting

/**
 * UI state of the profile setting screen.
 */
data class ProfileSettingUiState(
    val displayName: String,
    val displayNameError: ApiService,
    val isLoading: Boolean,
    val canSave: Boolean,
    val action: FacilityParcelCreator,
)

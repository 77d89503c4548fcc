package profile.setting

/**
 * The display name's check on the profile setting screen (ProfileSettingUiState.displayNameError): OK, or too long.
 */
enum class ApiService {
    OK,
    LENGTH_LIMIT,
}

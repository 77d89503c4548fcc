package profile.setting

/**
 * What the profile setting screen is to do next (ProfileSettingUiState.action): ConfirmationAction at the start,
 * Banner for a logged-out user (ProfileSettingCoroutine kind 0), LoggedInAction once a login from the screen succeeds
 * (ProfileSettingCallback), DismissAction when a shown dialog is closed (StateUpdateAction).
 */
sealed interface FacilityParcelCreator

data object ConfirmationAction : FacilityParcelCreator

data object Banner : FacilityParcelCreator

data object LoggedInAction : FacilityParcelCreator

data object DismissAction : FacilityParcelCreator

package app.callbacks4

import multimodal.MultiModalSectionList

/** The multi-modal search settings screen's state (MultiModalSearchViewModel). */
data class MultiModalSettingsUiState(
    val isLoading: Boolean = false,
    val sectionList: List<MultiModalSectionList> = emptyList(),
    val saveState: SettingsSaveState = PageUiStateDefaults,
)

/** The outcome of the last save, until the screen has shown it. */
sealed interface SettingsSaveState

data object SettingsSaved : SettingsSaveState

data object SettingsNotSaved : SettingsSaveState

/** Nothing to show: the state's default, and what it returns to once the outcome is shown. */
data object PageUiStateDefaults : SettingsSaveState

package app.galdebex.settings

/** No step pending: the state the settings open with, and once a step is taken. */
data object NoNavigation : SettingsAction

/** Back out of the settings, once the saved inputs are cleared. */
data object NavigateBack : SettingsAction

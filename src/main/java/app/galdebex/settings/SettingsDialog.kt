package app.galdebex.settings

/** The dialog the commuter-pass settings screen shows, if any. */
sealed interface SettingsDialog

/** No dialog shown: the initial state and the state once a dialog closes. */
data object NoDialog : SettingsDialog

/** The confirmation asked before the settings are cancelled. */
data object CancelConfirmDialog : SettingsDialog

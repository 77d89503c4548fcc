package app.galdebex.settings

/** What the commuter-pass settings step asks its fragment to do next. */
sealed interface SettingsAction

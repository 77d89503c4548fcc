package app.galdebex.confirmation

/** The dialog the screen shows, if any. */
sealed interface DialogState

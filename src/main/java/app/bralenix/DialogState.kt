package app.bralenix

/** The dialog the screen shows, if any. */
sealed interface DialogState

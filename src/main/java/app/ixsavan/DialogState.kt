package app.ixsavan

/** The dialog the device-change ticket screen shows, if any. */
sealed interface DialogState

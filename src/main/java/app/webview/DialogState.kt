package app.webview

/** The dialog the screen shows, if any. */
sealed interface DialogState

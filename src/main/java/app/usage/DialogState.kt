package app.usage

/** The dialog the screen shows, if any. */
sealed interface DialogState

/** No dialog: the screen's first state, and what closing a dialog sets. */
data object NoDialog : DialogState

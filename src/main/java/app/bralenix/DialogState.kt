package app.bralenix

/** The dialog the screen shows, if any. */
sealed interface DialogState

/** No dialog: the state the screen opens with, and the one a dismissed dialog returns to. */
data object None : DialogState

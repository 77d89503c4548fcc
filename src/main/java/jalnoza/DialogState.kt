package jalnoza

/** The dialog the screen shows, if any. */
sealed interface DialogState

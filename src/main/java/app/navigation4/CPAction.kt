package app.navigation4

/** What the commuter-pass application screen asks its fragment to do next. */
sealed interface CPAction

data object NoAction : CPAction

/** The application was withdrawn: the screen closes. */
data object ApplicationDeleted : CPAction

/** The dialog the commuter-pass application screen shows, if any. */
sealed interface CPDialog

data object NoDialog : CPDialog

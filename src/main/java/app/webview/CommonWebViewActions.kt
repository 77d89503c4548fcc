package app.webview

/** Asks the common web view to close, as its back button would. */
data object BackPressClickAction : UrlAction

/** A stamp rally page opened without a signed-in user: [message], and [onPositiveClick] goes on to the page's own error. */
data class StampRallyLoginError(val onPositiveClick: () -> Unit, val message: String) : DialogState

/** The user's state could not be read: the common error, and [onPositiveClick] goes on to the page's own error. */
data class GlobalError(val onPositiveClick: () -> Unit) : DialogState

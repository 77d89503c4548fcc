package app.mapcontrols

/** The dialog the rental ticket list shows, if any. */
sealed interface RentaTixDialog

/** No dialog shown: the initial state and the state once a dialog closes. */
data object HiddenDialog : RentaTixDialog

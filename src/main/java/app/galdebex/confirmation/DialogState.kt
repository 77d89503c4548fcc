package app.galdebex.confirmation

/** The dialog the screen shows, if any. */
sealed interface DialogState {
    /**
     * Set when the cancel button is tapped, which asks whether to drop the application
     * (app.myroute.coroutine.ActionFunction kind 6).
     */
    data object Dismissed : DialogState

    /** No dialog: what the dialog's reset stores (ActionFunction kind 7). */
    data object Hidden : DialogState
}

package app.galdebex.confirmation

/** What the commuter-pass application confirmation screen does next, if anything. */
sealed interface ConfirmationAction {
    /** Nothing pending: the initial action, and what a finished submit leaves. */
    data object None : ConfirmationAction
}

package app.galdebex.confirmation

/** What the commuter-pass application confirmation screen does next, if anything. */
sealed interface ConfirmationAction

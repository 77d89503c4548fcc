package app.memo2

/** What the memo creation screen last did to its state, as MemoCreationUiState.action holds it. */
sealed interface ConfirmationAction

/** The state as the screen opens, before its mode is set up. */
data object InitialAction : ConfirmationAction

/** The screen is set up to create a new memo. */
data object CreateModeAction : ConfirmationAction

/** A page fetch that found nothing to fill in has ended its loading. */
data object LoadingClearedAction : ConfirmationAction

package app.memo2

import app.coroutines.ActionDispatchFunction

/**
 * Callbacks are constructor fields, so equals, hashCode and copy include them, compared by
 * reference.
 */
data class MemoCreationUiState(
    val isLoading: Boolean,
    val isEdit: Boolean,
    val inputtingUrl: String,
    val inputtingTitle: String,
    val inputtingNote: String,
    val action: ConfirmationAction,
    val updateUrl: ActionDispatchFunction,
    val updateTitle: ActionDispatchFunction,
    val updateNote: ActionDispatchFunction,
)

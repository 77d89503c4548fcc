/*
 * Bundles the form's flags, the current URL, title and note text, and one update callback for each
 * text field.
 */
package app.memo2

data class MemoCreationUiState(
    val isLoading: Boolean,
    val isEdit: Boolean,
    val inputtingUrl: String,
    val inputtingTitle: String,
    val inputtingNote: String,
    val action: ConfirmationAction,
    val updateUrl: (String) -> Unit,
    val updateTitle: (String) -> Unit,
    val updateNote: (String) -> Unit,
)

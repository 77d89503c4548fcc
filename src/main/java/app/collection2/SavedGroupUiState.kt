/*
 * Holds the saved-group entry state and its add-group click callback.
 */
package app.collection2

data class SavedGroupUiState(
    val isLogin: Boolean,
    val isWantToGoGroupOnly: Boolean,
    val action: GroupEntryAction,
    val onClickAddGroup: () -> Unit
)

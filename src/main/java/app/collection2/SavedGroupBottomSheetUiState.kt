/*
 * Holds the saved-group bottom sheet's state. checkedItemCount recounts the selected items on
 * every read and gives 0 for an empty list.
 */
package app.collection2

data class SavedGroupBottomSheetUiState(
    val action: GroupScreenAction,
    val isLoading: Boolean,
    val isLoggedIn: Boolean,
    val isOneOrMore: Boolean,
    val itemList: List<CollectionItem>,
    val onCheckedChange: (Int, Boolean) -> Unit,
    val onGroupAddClick: () -> Unit,
    val onSavedGroupItemClick: () -> Unit,
    val limitReachedFlg: Boolean,
    val groupRegisteredCount: Int
) {
    val checkedItemCount: Int
        get() {
            return itemList.count { it.isSelected() }
        }
}

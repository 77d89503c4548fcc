package zallato.`43`

import zallato.`fun`.myroute.entity.Memo
import collectionitem.UserInfoNavigation

internal class UpdateMemoCheckedLambda(private val model: MyCollectionViewModel) {
    suspend fun invoke(it: List<Memo>?) {
        // Rebuild the items from the memos, keeping the checked state of items with the same id.
        it?.let {
            // Null keeps the items and empty clears them. The old items are read before
            // assignment, and unmatched memos start unchecked.
            model.collectionItemsState.value = (it.map { collection ->
                UserInfoNavigation.toMemoItem(
                    memo = collection,
                    isInEditMode = model.editModeState.value,
                    isChecked = model.collectionItemsState.value.find { it.id == collection.id }?.isChecked ?: false
                )
            })
        }
    }
}

/*
 * Waits 100 ms and then acts on tag. Tag 0 stores groupList in the view model's
 * saveTimeTableGroupIntent. Any other tag builds a saved-group navigation state for the Memo top
 * item and navigates from the memoCreation destination. For tag 0, groupList must be non-null. For
 * other tags a null list passes through as a null array.
 */
package app.memo.creation

import androidx.lifecycle.viewModelScope
import app.core2.onDestinationReached
import app.fragment2.DirectionNavigator
import app.mapimage.newSavedGroupState
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import zallato.`67`.MemoCreationFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// After a short delay, either hands the group list to the view model (tag 0) or opens the saved group sheet.
class MemoGroupCoroutine(
    private val fragment: MemoCreationFragment,
    private val groupList: List<String>?,
    private val tag: Int
) {
    suspend fun run() {
        when (tag) {
            0 -> {
                delay(100L)
                val viewModel = fragment.viewModel
                // A null groupList throws NullPointerException here, before anything is launched.
                val groups = groupList!!
                // The assignment runs in viewModelScope, so once launched its lifetime follows the
                // view model rather than the caller's coroutine.
                viewModel.viewModelScope.launch {
                    viewModel.saveTimeTableGroupIntent = groups
                }
            }
            else -> {
                delay(100L)
                val bottomSheetTopItem = SavedGroupBottomSheetTopItem.Memo
                val action = newSavedGroupState(
                    bottomSheetTopItem,
                    groupList?.toTypedArray(),
                    null,
                    null,
                    null,
                    60
                )
                val navigator = DirectionNavigator(action, 5)
                fragment.onDestinationReached(jp.co.toyota.myroute.R.id.memoCreation, navigator)
            }
        }
    }
}

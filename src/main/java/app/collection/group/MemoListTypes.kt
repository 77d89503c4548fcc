package app.collection.group

import androidx.compose.ui.graphics.Color
import app.collection.MyCollectionGroup
import mycollection.MyCollectionMemoModel

/** What the memo list asks its screen to do next: open memo creation, the group creation or a group. */
sealed interface MemoListEvent {
    object GoToCreateMemo : MemoListEvent
    object AddGroup : MemoListEvent
    /** Open a group of the group page (its items, or the want-to-go list). */
    class OpenGroup(val group: MyCollectionGroup) : MemoListEvent
}

/** The group page's state: the user's groups and the index of the open one. */
data class MyCollectionGroupUiState(val groups: List<MyCollectionGroupTab> = emptyList(), val selectedIndex: Int = 0)

/**
 * One group of the group page: its id (pfcgn, also its page key, uuid), its name (gn) and the memos that it holds. The
 * server gives groups no colour or deleted state: each shows in the theme's colours and is live.
 */
data class MyCollectionGroupTab(val pfcgn: String, val gn: String, val memos: List<MyCollectionMemoModel>) {
    val uuid: String get() = pfcgn
    val keyVisualColor: Color get() = Color.Unspecified
    val isDeleteFlg: Boolean get() = false
    val hasMemos: Boolean get() = memos.isNotEmpty()
}

/** The memo list's pending delete confirmation, its result, the open row menu and the open alert (held, not yet shown). */
class AlertDialogSendData
class DeleteMemoResult
class MenuInfo
class AlertDialogInfo

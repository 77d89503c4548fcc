package app.collection.group

/** What the memo list asks its screen to do next: open memo creation, or open the group creation. */
sealed interface MemoListEvent {
    object GoToCreateMemo : MemoListEvent
    object AddGroup : MemoListEvent
}

/** The memo list's pending delete confirmation, its result, the open row menu and the open alert (held, not yet shown). */
class AlertDialogSendData
class DeleteMemoResult
class MenuInfo
class AlertDialogInfo

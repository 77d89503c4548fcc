package app.collection2

import jp.co.toyota.myroute.R

/** One row of the save-to-group sheet: the memos, the want-to-go list or one of the user's groups (OriginalGroupItem). */
sealed interface CollectionItem {
    fun getIconRes(): Int
    fun isSelected(): Boolean
    fun isLimitReached(): Boolean
    fun getCount(): Int

    /** The row's key in the sheet's list; a group is keyed by its id instead. */
    val itemName: String get() = javaClass.simpleName
}

/** The memos' row: the memos saved (registeredCount), whether their limit is reached, whether this memo is among them. */
data class MemoItem(val registeredCount: Int, val limitReached: Boolean, val selected: Boolean) : CollectionItem {
    override fun getIconRes() = R.drawable.ic_common_memo
    override fun isSelected() = selected
    override fun isLimitReached() = limitReached
    override fun getCount() = registeredCount
}

/** The want-to-go list's row, as MemoItem's. */
data class WantToGoItem(val registeredCount: Int, val limitReached: Boolean, val selected: Boolean) : CollectionItem {
    override fun getIconRes() = R.drawable.ic_common_wanttogo_on
    override fun isSelected() = selected
    override fun isLimitReached() = limitReached
    override fun getCount() = registeredCount
}

/** What the save-to-group sheet is asked to do next. */
sealed interface GroupScreenAction

/** Nothing pending: the sheet shows its groups. */
object SavedGroupIdleAction : GroupScreenAction

/** The add tap: a new group is to be made (unless the groups' limit is reached), with the groups registered so far. */
data class GoSavedGroupState(val limitReachedFlg: Boolean, val groupRegisteredCount: Int) : GroupScreenAction

/** The sheet is to close. */
object SavedGroupDismissAction : GroupScreenAction

package app.collection2

import app.myroute.async.ActionFunction

/**
 * Data class equality also covers the onClickAddGroup callback.
 */
data class SavedGroupUiState(
    val isLogin: Boolean,
    val isWantToGoGroupOnly: Boolean,
    val action: GroupEntryAction,
    val onClickAddGroup: ActionFunction
)

package app.webview

import app.coroutines.ActionDispatchFunction
import app.ui4.ReferenceAction

/**
 * As a data class, equals compares every field, including the action and callbacks, whose own
 * equals decide the result.
 */
data class CommonWebViewUiState(
    val action: UrlAction,
    val dialog: DialogState,
    val isLoading: Boolean,
    val isForwardActive: Boolean,
    val isBackwardActive: Boolean,
    val isMemoEnable: Boolean,
    val isTopAndBottomScrollEvent: Boolean,
    val url: String,
    val deepLinkUrl: String?,
    val onForwardClick: ActionDispatchFunction,
    val onBackwardClick: ActionDispatchFunction,
    val onMemoCreateClick: ReferenceAction,
    val onToolbarAction: ActionDispatchFunction,
)

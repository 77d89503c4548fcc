/*
 * Holds what the web view screen shows and the callbacks it fires: loading and navigation flags,
 * the current URL, and an optional pending URL action and dialog.
 */
package app.webview

import android.webkit.WebView

data class CommonWebViewUiState(
    val action: UrlAction? = null,
    val dialog: DialogState? = null,
    val isLoading: Boolean,
    val isForwardActive: Boolean,
    val isBackwardActive: Boolean,
    val isMemoEnable: Boolean,
    val isTopAndBottomScrollEvent: Boolean,
    val url: String,
    val deepLinkUrl: String? = null,
    val onForwardClick: (WebView?) -> Unit,
    val onBackwardClick: (WebView?) -> Unit,
    val onMemoCreateClick: () -> Unit,
    val onToolbarAction: (ShareOption) -> Unit,
)

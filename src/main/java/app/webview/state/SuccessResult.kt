/*
 * View state with a page URL and its WebView loading flag.
 */
package app.webview.state

data class SuccessResult(
    val url: String,
    val webViewLoading: Boolean
) : ViewState {
    override fun toString(): String = "Success(url=$url, webViewLoading=$webViewLoading)"
}

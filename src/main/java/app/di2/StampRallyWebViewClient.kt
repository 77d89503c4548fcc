package app.di2

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The stamp rally web view's client (ModeWebViewClient's mode 1, moved beside its view model): a page that starts shows
 * loading, a finished one updates the back and forward buttons, and the app's own links go to the screen as a deep link.
 */
class StampRallyWebViewClient(private val viewModel: StampRallyWebViewModel) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
        val urlString = url.toString()
        val resourceProvider = viewModel.resourceProvider
        var handled = false
        if (urlString.startsWith(
                "https://" + resourceProvider.getString(R.string.app_link_url_scheme) + "/appLinks"
            )
        ) {
            viewModel.uiState.update { it.copy(action = HandleDeepLink(urlString)) }
            handled = true
        }
        return handled
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        viewModel.viewModelScope.launch {
            viewModel.onPageFinished(view)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        viewModel.uiState.update { it.copy(isLoading = true) }
    }
}

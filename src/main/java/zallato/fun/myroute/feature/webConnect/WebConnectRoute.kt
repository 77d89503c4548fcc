/*
 * Shows a web page full-screen beneath a top bar whose title and progress come from the view
 * model's state. The web view runs JavaScript and reports each page start and finish to the caller
 * as WebConnectAction values, the kind that WebConnectViewModel.handleAction turns into isLoading
 * and title. Loading is keyed on state.loads rather than on the url, so a rise in loads reloads
 * the same page.
 */
package zallato.`fun`.myroute.feature.webConnect

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import app.ui3.rememberWebView

/** Web connect: the page of its url in a web view under a bar with the page's title and the close button. */
@Composable
fun WebConnectRoute(
    onWebViewCreated: (WebView) -> Unit,
    onDismissRequest: () -> Unit,
    onHandleAction: (WebConnectAction) -> Unit,
    viewModel: WebConnectViewModel = viewModel(),
) {
    val state by viewModel.state.collectAsState()
    val webView = rememberWebView { view ->
        view.settings.javaScriptEnabled = true
        view.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = onHandleAction(WebConnectAction.PageStarted)
            // view.title may be null here; handleAction stores a null title as an empty string.
            override fun onPageFinished(view: WebView, url: String?) = onHandleAction(WebConnectAction.PageFinished(view.title))
        }
        // The caller receives the view only after JavaScript and the client are set on it.
        onWebViewCreated(view)
    }
    // Runs on first composition with loads at 1 and again on each change, so onAuthResult(true)
    // taking it from 1 to 2 reloads the url; an empty url is never loaded.
    LaunchedEffect(state.loads) {
        if (state.url.isNotEmpty()) webView.loadUrl(state.url)
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            titleText = state.title,
            onLeftButtonClick = onDismissRequest,
            showProgress = state.isLoading,
            rightButtonContent = TopBarContent.None,
            titleHorizontalPadding = 0.dp,
        )
        AndroidView(factory = { webView }, modifier = Modifier.fillMaxSize())
    }
}

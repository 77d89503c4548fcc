/*
 * Builds a WebView browsing screen with a top back arrow, a bottom back/forward/refresh bar and a
 * hosted WebView. WebViewPage keeps the bottom bar's state and actions. WebViewHost creates the
 * WebView, sets its client and hands the instance back, which fills in the goBack, goForward and
 * reload actions. A listener registered with the caller reports whether the WebView can go back or
 * forward, and that enables or disables the bottom buttons. EmptyState only shows centred
 * placeholder text.
 */
package app.route.content

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ui.rememberWebView

@Composable
fun WebViewPage(
    url: String,
    canGoBack: Boolean,
    webViewClient: WebViewClient,
    onNavigateBack: () -> Unit,
    onSetNavigationStateListener: ((canGoBack: Boolean, canGoForward: Boolean) -> Unit) -> Unit
) {
    // Set only through the listener registered below, so both flags stay false until the caller
    // reports navigation state.
    var webViewCanGoBack by remember { mutableStateOf(false) }
    var webViewCanGoForward by remember { mutableStateOf(false) }
    // Null until WebViewHost's creation block runs, so a bottom-bar click before then does nothing
    // because of the safe call.
    var goBack by remember { mutableStateOf<(() -> Unit)?>(null) }
    var goForward by remember { mutableStateOf<(() -> Unit)?>(null) }
    var reload by remember { mutableStateOf<(() -> Unit)?>(null) }

    // WebViewの戻る・進む可否を受け取るリスナーを登録
    LaunchedEffect(Unit) {
        // The Unit key means the listener is passed to the caller once when this enters
        // composition, not on every recomposition.
        onSetNavigationStateListener { back, forward ->
            webViewCanGoBack = back
            webViewCanGoForward = forward
        }
    }

    // The top arrow uses the caller's canGoBack and onNavigateBack, while the bottom bar uses the
    // WebView's own history as reported through the listener.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onNavigateBack, enabled = canGoBack) {
                        Text(text = "←")
                    }
                }
            )
        },
        bottomBar = {
            NavigationBar(
                canGoBack = webViewCanGoBack,
                canGoForward = webViewCanGoForward,
                onBackButtonClick = { goBack?.invoke() },
                onForwardButtonClick = { goForward?.invoke() },
                onRefreshButtonClick = { reload?.invoke() },
            )
        },
        content = { paddingValues ->
            WebViewHost(
                paddingValues = paddingValues,
                url = url,
                webViewClient = webViewClient,
                onSetNavigationStateListener = { webView ->
                    goBack = { webView.goBack() }
                    goForward = { webView.goForward() }
                    reload = { webView.reload() }
                }
            )
        }
    )
}

@Composable
fun NavigationBar(
    canGoBack: Boolean,
    canGoForward: Boolean,
    onBackButtonClick: () -> Unit,
    onForwardButtonClick: () -> Unit,
    onRefreshButtonClick: () -> Unit,
) {
    // Four equal-weight spacers around three buttons leave equal gaps at both ends and between the
    // buttons.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primarySurface)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(modifier = Modifier.weight(1f))
        
        IconButton(
            onClick = onBackButtonClick,
            enabled = canGoBack,
        ) {
            Text(text = "←") // 戻る
        }

        Spacer(modifier = Modifier.weight(1f))

        IconButton(
            onClick = onForwardButtonClick,
            enabled = canGoForward,
        ) {
            Text(text = "→") // 進む
        }

        Spacer(modifier = Modifier.weight(1f))

        // No enabled flag is given, so refresh can always be clicked, but it does nothing while
        // reload is still null.
        IconButton(
            onClick = onRefreshButtonClick,
        ) {
            Text(text = "↻") // リロード
        }

        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun WebViewHost(
    paddingValues: PaddingValues,
    url: String,
    webViewClient: WebViewClient,
    onSetNavigationStateListener: (WebView) -> Unit
) {
    // Scaffold padding keeps the WebView clear of the top and bottom bars.
    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // The block configures the new WebView, and AndroidView displays whatever rememberWebView
        // returns.
        val webView = rememberWebView { context ->
            WebView(context).apply {
                this.webViewClient = webViewClient
                // The WebView is handed over before loadUrl, so the page's navigation actions are
                // set before the first load begins.
                onSetNavigationStateListener(this)
                loadUrl(url)
            }
        }
        // WebViewをComposeに登録
        AndroidView(
            factory = { webView },
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
fun EmptyState() {
    // Fills the available space and centres one line of body text.
    Box(modifier = Modifier.fillMaxSize()) {
        Text(
            text = "WebView内容が入る",
            modifier = Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}

package webview

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.StateFlow

/**
 * The web view screens' content: a WebView, handed to [onCreated] once made, that loads each address [targetUri]
 * gives (none while it is null or empty).
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewContent(targetUri: StateFlow<String?>, onCreated: (WebView) -> Unit) {
    val uri by targetUri.collectAsState()
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebViewClient()
                onCreated(this)
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { webView -> uri?.takeIf { it.isNotEmpty() && it != webView.url }?.let(webView::loadUrl) },
    )
}

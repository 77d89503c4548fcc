package zallato.`fun`.myroute.feature.toyotaWallet

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment

/**
 * The wallet linking page's content (ToyotaWalletAuthFragment): the wallet's sign-in page at [url] in a web view of the
 * fragment's context, whose [callback] keeps the wallet's return link out of it.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun AuthScreenContent(url: String, context: Fragment, modifier: Modifier, callback: WebViewClient) {
    val webView = remember(url) {
        WebView(context.requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = callback
            loadUrl(url)
        }
    }
    AndroidView(factory = { webView }, modifier = modifier.fillMaxSize())
}

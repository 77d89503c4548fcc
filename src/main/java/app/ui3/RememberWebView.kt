package app.ui3

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * One WebView for as long as the caller stays in composition; [onCreated] sets it up once, when it is made.
 */
@Composable
fun rememberWebView(onCreated: (WebView) -> Unit): WebView {
    val context = LocalContext.current
    return remember { WebView(context).also(onCreated) }
}

/*
 * Picks which web view composable fills the padded full-size area. Mode 0 uses WebViewContainer
 * and any other mode uses RouteWebViewContainer, and each receives the same client and onNavigate
 * callback.
 */
package app.di2

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import app.route.content.RouteWebViewContainer
import app.route.content.ShowRouteWebViewContent

/**
 * Stamp Rally WebView content composable
 */
@Composable
fun WebViewContent2(
    mode: Int,
    webViewClient: WebViewClient,
    onNavigate: (WebView) -> Unit,
    paddingValues: PaddingValues
) {
    when (mode) {
        // LocalInspectionMode is true in previews and layout inspection, where static content is
        // drawn instead of a live WebView.
        0 -> if (LocalInspectionMode.current) {
            ShowWebViewContent()
        } else {
            // Padding is applied before fillMaxSize, so the web view fills the space left inside
            // the insets.
            WebViewContainer(webViewClient, onNavigate, Modifier.padding(paddingValues).fillMaxSize())
        }
        else -> if (LocalInspectionMode.current) {
            ShowRouteWebViewContent()
        } else {
            RouteWebViewContainer(webViewClient, onNavigate, Modifier.padding(paddingValues).fillMaxSize())
        }
    }
}

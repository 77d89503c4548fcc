/*
 * Applies one of three WebView setups, chosen by mode, and then passes the same WebView to
 * onWebViewReady. The class is itself a (WebView) -> Unit, so an instance can be handed to any
 * code that expects such a callback. Every branch calls onWebViewReady as its last step, so the
 * callback always receives a view that is already configured.
 */
package app.di2

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Configures a [WebView] and then hands it to [onWebViewReady].
 *
 * [mode] selects which configuration branch to apply (0, 1 or any other value).
 */
class WebViewConfigurer(
    private val webViewClient: WebViewClient,
    private val onWebViewReady: (WebView) -> Unit,
    private val mode: Int,
) : (WebView) -> Unit{
    override fun invoke(webView: WebView) {
        when (mode) {
            // Mode 0 enables JavaScript and DOM storage, installs both clients, makes the view
            // fill its parent and turns on overview mode.
            0 -> {
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.webViewClient = webViewClient
                webView.webChromeClient = ChromeClient(0)
                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webView.settings.loadWithOverviewMode = true
                onWebViewReady(webView)
            }

            // Mode 1 does everything mode 0 does and then adds a much larger set of settings,
            // applied through one with block.
            1 -> {
                webView.webViewClient = webViewClient
                webView.webChromeClient = ChromeClient(1)
                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                with(webView.settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                    javaScriptCanOpenWindowsAutomatically = true
                    allowFileAccess = true
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                    setSupportZoom(false)
                    builtInZoomControls = true
                    useWideViewPort = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    setGeolocationEnabled(true)
                    // With LOAD_CACHE_ELSE_NETWORK, cached resources are used even when they have
                    // expired, and the network is used only when nothing is cached.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    // A textZoom of 100 means page text is shown at 100 percent, with no extra
                    // scaling.
                    textZoom = 100
                }
                onWebViewReady(webView)
            }

            else -> {
                // Any other mode only sets the WebViewClient, so every other setting keeps its
                // default value.
                webView.webViewClient = webViewClient
                onWebViewReady(webView)
            }
        }
    }
}

/*
 * Shows a web page in the app theme and sets up the WebView that the screen creates. Screen
 * collects the fragment's view model state with the lifecycle, passes each new state back to the
 * fragment, and turns it into a loading flag and URL for webViewScreen, along with back and reload
 * actions. onWebViewCreated writes the fragment's isFirstLoad and webView fields, so that shared
 * state lives on the fragment across recompositions.
 */
package app.webview.state

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.fragment.findNavController
import app.core2.resolveLanguage
import app.core2.showCommonDialogForFragmentWithDefaults
import app.ui.account.webViewScreen
import app.ui8.AppTheme
import app.ui8.NavigationComposeUtils.collectWithCurrentLifecycle
import app.ui8.observeNavigationResult
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.webview.toyotaAgreement.ToyotaTermsAgreementWebViewFragment
import java.util.Locale

/**
 * Compose content of [ToyotaTermsAgreementWebViewFragment] and the setup of its WebView.
 */
class WebViewContent(private val fragment: ToyotaTermsAgreementWebViewFragment) {

    @Composable
    fun Content() {
        AppTheme {
            Screen()
        }
    }

    @Composable
    private fun Screen() {
        val state = collectWithCurrentLifecycle(fragment.viewModel.state)
        // Keyed on the state value, so this runs once per distinct state; by data class equality,
        // an equal SuccessResult emitted again does not rerun it.
        LaunchedEffect(state.value) {
            fragment.onViewStateChanged(state.value)
        }
        val current = state.value
        // && binds before ||, so the spinner shows for InitialResult or for a SuccessResult with
        // webViewLoading true; for example, SuccessResult("", false) shows none, and ErrorResult
        // never does.
        val isLoading = current is InitialResult || current is SuccessResult && current.webViewLoading
        // InitialResult and ErrorResult both give an empty URL.
        val url = (state.value as? SuccessResult)?.url ?: ""
        // Reload uses the WebView stored at first setup and does nothing until one is stored.
        webViewScreen(
            isLoading,
            url,
            { webView: WebView, pageUrl: String -> onWebViewCreated(webView, pageUrl) },
            { fragment.findNavController().popBackStack() },
            { fragment.webView?.reload() }
        )
    }

    private fun onWebViewCreated(webView: WebView, url: String) {
        // The WebView is configured and loaded only once
        if (fragment.isFirstLoad) {
            // This is cleared before any other step, so every later call is skipped, whatever URL
            // it brings.
            fragment.isFirstLoad = false
            fragment.webView = webView
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.allowFileAccess = true
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            settings.setSupportZoom(false)
            settings.builtInZoomControls = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.databaseEnabled = true
            settings.domStorageEnabled = true
            settings.mixedContentMode = 0
            settings.setGeolocationEnabled(true)
            settings.domStorageEnabled = true
            settings.mixedContentMode = 0
            settings.cacheMode = 1
            settings.textZoom = 100
            webView.webViewClient = fragment.webViewClient
            webView.webChromeClient = WebChromeClient()
            // An empty URL loads no page; an error dialog shows instead, and the screen is left
            // once the dialog reports its result.
            if (url.isEmpty()) {
                fragment.showCommonDialogForFragmentWithDefaults(
                    fragment.getString(R.string.ma_dialog_webview_error_dialog_title),
                    fragment.getString(R.string.ma_error_please_reload_with_good_network_connection),
                    fragment.getString(R.string.dialog_ok_button),
                    themeResId = R.style.Theme_Myroute_Dialog_CommonAlert
                )
                fragment.observeNavigationResult(R.id.toyotaTermsAgreementWebViewFragment, "alert_dialog_result") {
                    fragment.findNavController().popBackStack()
                }
            } else if (fragment.viewModel.isMyRouteDomainUseCase(url)) {
                // Own API pages get the app's request headers
                val headers = mapOf(
                    "Authorization" to fragment.viewModel.authorization,
                    "Version" to "MyRoute:A:4.34.0",
                    "Content-Type" to "text/html",
                    "Content-Language" to resolveLanguage(Locale.getDefault()),
                    "terminalId" to fragment.viewModel.terminalId
                )
                // Authorization and terminalId are view model fields that stay empty strings until
                // its init has read them.
                webView.loadUrl(url, headers)
            } else {
                // Pages that the domain check rejects load without the app headers, so the
                // authorization value is not sent to them.
                webView.loadUrl(url)
            }
        }
    }
}

/*
 * Backs a WebView screen whose whole UI state is one SettingsOption held in a MutableStateFlow and
 * exposed read-only. The start URL is built once at construction, with myrouteid and deviceid
 * query parameters appended. Init then picks Idle or Loading from the app type and login state.
 * WebViewClient callbacks keep the loading and back/forward flags current and turn app-link URLs
 * into an AppLink flow. The apply action reads myrouteid back out of that URL and emits either
 * ApplyItem or an error dialog whose close callback clears it.
 */
package zallato.`fun`.myroute.feature.stampRally

import analytics.AnalyticsLogger
import appstate.AppStateHelper
import resources.ResourceProvider
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.webview.WebAppType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StampRallyViewModel(
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val args = StampRallyArgs.from(savedStateHandle)
    private val isStampRallyApp = args.appType == WebAppType.STAMP_RALLY_APPLICATION.value
    /**
     * The navigation and apply handlers go into the state as function references, so the UI calls
     * back into this ViewModel. deviceId in the state comes from the args, while the URL's
     * deviceid parameter comes from AppStateHelper.
     */
    private val uiState = MutableStateFlow(SettingsOption(url = buildRequestUrl(args.url), deviceId = args.deviceId, isStampRallyApplication = isStampRallyApp, onGoForward = ::onForwardClick, onGoBack = ::onBackwardClick, onApplyItem = ::onAgreeAndApplyClick))
    val stateFlow: StateFlow<SettingsOption> = uiState.asStateFlow()
    companion object {}
    init {
        viewModelScope.launch(Dispatchers.Main) {
            val isLoggedIn = AppStateHelper.MobilitySettings.isLoggedIn()

            // Application page without a logged-in user: go idle instead of loading the page.
            if (isStampRallyApp && !isLoggedIn) {
                uiState.update { it.copy(flow = Flow.Idle) }
            } else {
                uiState.update {
                    it.copy(
                        flow = Flow.Loading(it.url)
                    )
                }
            }
        }
    }
    /**
     * Emits ErrorDismissed; the url and other fields are kept.
     */
    fun onErrorDismissed() = uiState.update { it.copy(flow = Flow.ErrorDismissed) }
    fun reload() {
        // Re-emits Loading with the same url that was built at construction, so a reload never
        // rebuilds the query parameters.
        viewModelScope.launch(Dispatchers.Main) { uiState.update { it.copy(flow = Flow.Loading(it.url)) } }
    }
    val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            updateNavButtons(view)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Raised here and lowered only in updateNavButtons when the page finishes.
            uiState.update { it.copy(isLoading = true) }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val requestUrl = request?.url
            if (requestUrl != null) {
                val urlString = requestUrl.toString()
                // This is a substring match, so any URL containing this prefix anywhere is caught.
                // Returning true stops the WebView from loading it and hands it to the UI as
                // AppLink. Returning false lets the WebView load every other URL.
                if (urlString.contains("https://${getAppLinkUrlScheme()}/appLinks")) {
                    uiState.update { it.copy(flow = Flow.AppLink(url = urlString)) }
                    return true
                }
                return false
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
    fun onBackwardClick(webView: WebView?) {
        // Only canBack is refreshed here. Both flags are read again in updateNavButtons when the
        // next page finishes.
        viewModelScope.launch { webView?.goBack(); uiState.update { it.copy(canBack = webView?.canGoBack() ?: false) } }
    }
    private fun onForwardClick(webView: WebView?) {
        viewModelScope.launch { webView?.goForward(); uiState.update { it.copy(canForward = webView?.canGoForward() ?: false) } }
    }
    private fun updateNavButtons(webView: WebView?) {
        // Sets isLoading back to false and recomputes both navigation flags. A null WebView leaves
        // both flags false.
        viewModelScope.launch { uiState.value = uiState.value.copy(isLoading = false, canForward = webView?.canGoForward() ?: false, canBack = webView?.canGoBack() ?: false) }
    }
    private fun getAppLinkUrlScheme(): String {
        return resourceProvider.getString(R.string.app_link_url_scheme)
    }

    private fun buildRequestUrl(originalUrl: String): String {
        val uri = Uri.parse(originalUrl)
        val myrouteId = AppStateHelper.MobilitySettings.myrouteId()
        val deviceId = AppStateHelper.MobilitySettings.deviceId()
        return uri.buildUpon()
            .appendQueryParameter("myrouteid", myrouteId)
            .appendQueryParameter("deviceid", deviceId)
            .build().toString()
    }
    private fun onAgreeAndApplyClick() {
        // Uri.getQueryParameter returns the first match. If the incoming URL already carried a
        // myrouteid, that earlier value wins over the one appended in buildRequestUrl.
        val myrouteId = extractMyrouteId(stateFlow.value.url)
        AnalyticsLogger.logEvent("tap_apply_stamprally_item", mapOf("encrypted_user_id" to myrouteId))
        // A null or empty id opens the error dialog instead of emitting ApplyItem.
        if (myrouteId.isNullOrEmpty()) {
            AnalyticsLogger.logEvent("view_daialog_apply_samprally_failed", emptyMap())
            showErrorDialog()
        } else uiState.update { it.copy(flow = Flow.ApplyItem(myrouteId)) }
    }

    private fun showErrorDialog() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    dialog = DialogState.Close(::closeDialog)
                )
            }
        }
    }

    private fun closeDialog() {
        viewModelScope.launch { uiState.update { it.copy(dialog = DialogState.None) } }
    }

    private fun extractMyrouteId(url: String): String? = Uri.parse(url).getQueryParameter("myrouteid")
}

/*
 * Routes every WebView callback to behaviour picked by an integer mode fixed at construction,
 * casting owner to the type that mode expects, so a mismatched owner throws ClassCastException on
 * the first callback that mode handles. Page start and finish callbacks push loading flags or load
 * states into the owner's view model. The URL override callbacks decide which links leave the
 * WebView as intents and which load inside it. The error callbacks show a dialog, notify ad
 * listeners or report to the in-app view. Mode 1 also forwards to StampRallyWebViewClient and mode
 * 3 to WebInfoWebViewClient, and any callback without a branch for the current mode falls back to
 * the WebViewClient default.
 */
package app.route.content

import app.ui.compose.MultiActionFunction

import ads.AdWebViewHost

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import account.email.DefaultValueProvider

import com.google.android.gms.internal.ads.sm_2
import com.google.android.gms.internal.ads.ur
import com.google.android.gms.internal.ads.xr_2
import com.google.android.gms.internal.ads.zzavj

import com.google.firebase.perf.metrics.h_2

import extensions.fileExtension
import extensions.navigateSafely
import extensions.openPdf
import extensions.toContentLanguage

import http.CallFactory
import http.HttpClient

import java.io.IOException
import java.util.Locale
import java.util.Objects

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.feature.ticket.threeDSecure.Ticket3dsWebViewFragment
import zallato.`fun`.myroute.feature.toyotaWallet.ToyotaWalletAuthFragment
import zallato.`fun`.myroute.feature.webview.toyotaAgreement.ToyotaTermsAgreementWebViewFragment
import zallato.`fun`.myroute.view.fragment.account.WebInfoDialog
import zallato.`fun`.myroute.view.fragment.account.WebInfoWebViewClient
import zallato.`fun`.myroute.view.fragment.account.about.JaltaVikWebViewFragment

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import logging.Logger2

import view.task.InAppWebView
import view.task.MessageWindowDelegate

import org.json.JSONObject

import shared.AdClientRegistry
import shared.RequestBuilder

import stamprally.StampRallyAppLink
import app.di2.StampRallyWebViewModel
import app.di2.StampRallyWebViewClient

import streams.readAsString

import ticket.Ticket3dsPageLoaded
import ticket.Ticket3dsPageLoading

import app.webview.UriScheme
import web.WebAppLink
import app.webview.WebViewModel

import webtools.prepareTopPage

/**
 * WebViewClient shared by several screens; [mode] selects the behaviour and [owner] is the
 * screen, view model or view that the callbacks act on.
 */
class ModeWebViewClient(@JvmField val owner: Any, @JvmField val mode: Int) : WebViewClient() {

    /**
     * Request-based error callback; only modes 5, 6 and 8 add behaviour, and the rest keep the
     * default.
     */
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (mode) {
            5 -> {
                val fragment = owner as JaltaVikWebViewFragment
                super.onReceivedError(view, request, error)
                Objects.toString(request?.url)
                h_2.i()
                // The dialog is shown only for the main frame, while the fragment is attached and not pending.
                if (request?.isForMainFrame == true && !fragment.pending && fragment.isAdded) {
                    fragment.showLoadErrorDialog()
                }
            }
            6 -> {
                // Ad mode: the listener is told of the failure through two callback styles, with
                // the same arguments the scriptLoadFailed branch uses. host.adListener is read
                // again before each call, so a null listener skips that call only. Each
                // RemoteException is caught and logged so one failing call does not stop the next.
                val host = owner as AdWebViewHost
                val listener = host.adListener
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(xr_2.I(1, null, null))
                    } catch (e: RemoteException) {
                        sm_2.u("#007 Could not call remote method.", e)
                    }
                }
                val listener2 = host.adListener
                if (listener2 != null) {
                    try {
                        listener2.onAdFailedToLoadWithCode(0)
                    } catch (e: RemoteException) {
                        sm_2.u("#007 Could not call remote method.", e)
                    }
                }
            }
            // error and request are force-unwrapped, so a null value throws NullPointerException
            // here. The message is the fixed prefix followed by the error description.
            8 -> {
                super.onReceivedError(view, request, error)
                InAppWebView.reportError(
                    owner as InAppWebView,
                    "Error occurred in WebView. " + error!!.description.toString(),
                    request!!.url.toString()
                )
            }
            else -> super.onReceivedError(view, request, error)
        }
    }

    /**
     * Returning true cancels the WebView's own load of the URL, and false lets it proceed.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (mode) {
            0 -> {
                // Wallet-auth mode: handled starts true and becomes false only for URLs that match
                // neither custom prefix, so only those load in the WebView.
                val fragment = owner as ToyotaWalletAuthFragment
                val url = request!!.url
                Objects.toString(view)
                request.toString()
                Objects.toString(url)
                h_2.D()
                val requestUrl = request.url
                val urlString = requestUrl.toString()
                var handled = true
                if (urlString.startsWith("walletapp://")) {
                    Objects.toString(request.url)
                    h_2.F()
                    val intent = Intent(Intent.ACTION_VIEW, requestUrl)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        fragment.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Objects.toString(request.url)
                        h_2.G()
                    }
                } else {
                    if ("${request.url}".startsWith("app.routeapp://payment-method?type=1")) {
                        if (request.url.queryParameterNames.contains("code")) {
                            val queryParameter = request.url.getQueryParameter("code")!!
                            "#exchangeAuthorizationCode args : authorizationCode=$queryParameter"
                            h_2.F()
                            // The exchange runs in the fragment's lifecycleScope, so it is
                            // cancelled if the fragment's lifecycle is destroyed first.
                            fragment.lifecycleScope.launch {
                                fragment.exchangeAuthorizationCode(queryParameter)
                            }
                        } else {
                            Objects.toString(request.url)
                            h_2.F()
                            fragment.navigateSafely(R.id.toyota_wallet_auth, MultiActionFunction(15))
                        }
                    } else {
                        handled = false
                    }
                    h_2.D()
                }
                return handled
            }
            // A new delegate is built on every call, so it holds no state between callbacks; the
            // same holds for onPageStarted and onPageFinished in mode 1.
            1 -> return StampRallyWebViewClient(owner as StampRallyWebViewModel).shouldOverrideUrlLoading(view, request)
            2 -> {
                val viewModel = owner as WebViewModel
                val resourceProvider = viewModel.resourceProvider
                // A null request or URL falls back to the default handling.
                val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
                val urlString = url.toString()
                if (!urlString.startsWith(
                        "https://" + resourceProvider.getString(R.string.app_link_url_scheme) + "/appLinks"
                    )
                ) {
                    val scheme = url.scheme
                    // firstOrNull gives null for a scheme missing from UriScheme, and that reaches
                    // the else branch, which blocks the load.
                    val uriScheme = UriScheme.entries.firstOrNull { it.scheme == scheme }
                    when (uriScheme) {
                        UriScheme.TEL -> {
                            viewModel.startExternalActivity(Intent(Intent.ACTION_DIAL, url))
                            return true
                        }
                        UriScheme.MAILTO -> {
                            viewModel.startExternalActivity(Intent(Intent.ACTION_SENDTO, url))
                            // The current page is reloaded after the mail intent is handed off.
                            view?.reload()
                            return true
                        }
                        UriScheme.HTTP, UriScheme.HTTPS -> {
                            val appLinkHost = resourceProvider.getString(R.string.app_link_url_scheme)
                            // Only the app-link host and web.routeapp.example are taken over;
                            // links to any other host load inside the WebView.
                            if (url.host != appLinkHost && url.host != "web.routeapp.example") {
                                return false
                            }
                            if (viewModel.args.isAppContent) {
                                val pageUrl = url.toString()
                                if (pageUrl.contains("ticket_detail")) {
                                    val parts = url.toString().split("?cd=").toTypedArray()
                                    if (parts.size > 1) {
                                        val ticketCode = parts.last()
                                        viewModel.viewModelScope.launch {
                                            viewModel.openTicketDetail(ticketCode)
                                        }
                                    }
                                    return true
                                }
                            }
                            // Other links on those two hosts leave the app through ACTION_VIEW.
                            viewModel.startExternalActivity(Intent(Intent.ACTION_VIEW, url))
                            return true
                        }
                        else -> return true
                    }
                }
                // The navigation is published through uiState for the screen to act on, and the
                // WebView does not load the link.
                viewModel.uiState.update { it.copy(navigation = WebAppLink(urlString)) }
                return true
            }
            4 -> {
                val fragment = owner as ToyotaTermsAgreementWebViewFragment
                val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
                val urlString = url.toString()
                val string = fragment.getString(R.string.app_link_url_scheme)
                val appLinkPrefix = "https://$string/appLinks/"
                // isAdded is checked because startActivity on a fragment that is not attached
                // throws IllegalStateException.
                if (urlString.startsWith(appLinkPrefix) && fragment.isAdded) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        fragment.startActivity(intent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        // With no activity to take the app link, the page loads it in the WebView
                        // instead.
                        view?.loadUrl(urlString)
                        return false
                    }
                }
                view?.loadUrl(urlString)
                return false
            }
            // Mode 5: mailto goes through the activity and tel through the fragment, and a missing
            // handler app is silently ignored. Any non-null URL counts as handled, except http or
            // https links that are not PDFs. As a result, schemes the when does not list are
            // blocked as well.
            5 -> {
                val fragment = owner as JaltaVikWebViewFragment
                val uri = request?.url
                Objects.toString(view)
                Objects.toString(request)
                Objects.toString(uri)
                var handled = false
                h_2.i()
                val url = request?.url
                if (url != null) {
                    when (url.scheme) {
                        "mailto" -> {
                            val intent = Intent(Intent.ACTION_SENDTO, url)
                            try {
                                fragment.requireActivity().startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                            }
                            view?.reload()
                        }
                        "tel" -> try {
                            fragment.startActivity(Intent(Intent.ACTION_DIAL, url))
                        } catch (e: ActivityNotFoundException) {
                        }
                        "http", "https" -> {
                            // Only PDF links are opened outside the web view.
                            if (url.toString().fileExtension() != "pdf") {
                                return false
                            }
                            fragment.openPdf(url, DefaultValueProvider(25))
                        }
                    }
                    handled = true
                }
                return handled
            }
            7 -> {
                val fragment = owner as Ticket3dsWebViewFragment
                val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)
                val urlString = url.toString()
                val appLinkPrefix = "https://" + fragment.viewModel.appLinkConfig.host + "/appLinks"
                if (urlString.startsWith(appLinkPrefix) && fragment.isAdded) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(urlString).buildUpon()
                            .appendQueryParameter(
                                fragment.viewModel.resourceProvider.getString(R.string.ticket_purchase_query_parameter_name),
                                fragment.viewModel.args.purchaseId
                            ).build()
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        fragment.startActivity(intent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        view?.loadUrl(urlString)
                        return false
                    }
                }
                view?.loadUrl(urlString)
                return false
            }
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Legacy error callback with a numeric code. Only mode 8 reports, with a message such as
     * "Error <code> occurred in WebView. <description>" and the failing URL.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (mode) {
            8 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                InAppWebView.reportError(
                    owner as InAppWebView,
                    "Error $errorCode occurred in WebView. $description",
                    failingUrl
                )
            }
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    /**
     * String-based override; the platform's default request-based override calls this one, so
     * modes 6 and 8 arrive here through the fallback in the request-based method.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (mode) {
            6 -> {
                val host = owner as AdWebViewHost
                val context = host.context
                var targetUrl = url!!
                val startsWith = targetUrl.startsWith(host.adUrlPrefix())
                // Holds the ad height while handling "adResized" and the result afterwards.
                var adHeight = 0
                if (!startsWith) {
                    if (targetUrl.startsWith("gmsg://noAdLoaded")) {
                        val listener = host.adListener
                        if (listener != null) {
                            try {
                                listener.onAdFailedToLoad(xr_2.I(3, null, null))
                            } catch (e: RemoteException) {
                                sm_2.u("#007 Could not call remote method.", e)
                            }
                        }
                        val listener2 = host.adListener
                        if (listener2 != null) {
                            try {
                                listener2.onAdFailedToLoadWithCode(3)
                            } catch (e: RemoteException) {
                                sm_2.u("#007 Could not call remote method.", e)
                            }
                        }
                        host.setAdHeight(0)
                    } else if (targetUrl.startsWith("gmsg://scriptLoadFailed")) {
                        val listener = host.adListener
                        if (listener != null) {
                            try {
                                listener.onAdFailedToLoad(xr_2.I(1, null, null))
                            } catch (e: RemoteException) {
                                sm_2.u("#007 Could not call remote method.", e)
                            }
                        }
                        val listener2 = host.adListener
                        if (listener2 != null) {
                            try {
                                listener2.onAdFailedToLoadWithCode(0)
                            } catch (e: RemoteException) {
                                sm_2.u("#007 Could not call remote method.", e)
                            }
                        }
                        host.setAdHeight(0)
                    } else if (targetUrl.startsWith("gmsg://adResized")) {
                        val listener = host.adListener
                        if (listener != null) {
                            try {
                                listener.onAdLoaded()
                            } catch (e: RemoteException) {
                                sm_2.u("#007 Could not call remote method.", e)
                            }
                        }
                        // A missing or empty height leaves 0, and a non-numeric value such as
                        // "abc" is caught and also leaves 0. A numeric value like "50" is passed
                        // to ur.l with the context, and its result becomes the ad height.
                        val queryParameter = Uri.parse(targetUrl).getQueryParameter("height")
                        if (!TextUtils.isEmpty(queryParameter)) {
                            try {
                                AdClientRegistry.instance.sizeUtil
                                adHeight = ur.l(context, Integer.parseInt(queryParameter))
                            } catch (e: NumberFormatException) {
                            }
                        }
                        host.setAdHeight(adHeight)
                    } else if (!targetUrl.startsWith("gmsg://")) {
                        val listener = host.adListener
                        if (listener != null) {
                            try {
                                listener.onAdClicked()
                                host.adListener.onAdLeftApplication()
                            } catch (e: RemoteException) {
                                sm_2.u("#007 Could not call remote method.", e)
                            }
                        }
                        // When adDataProcessor is set, it may rewrite the URL; if processing
                        // throws, the original URI is kept.
                        if (host.adDataProcessor != null) {
                            var uri = Uri.parse(targetUrl)
                            try {
                                uri = host.adDataProcessor.process(uri, context, null, null)
                            } catch (e: zzavj) {
                                sm_2.t("Unable to process ad data", e)
                            }
                            targetUrl = uri.toString()
                        }
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(targetUrl)
                        context.startActivity(intent)
                    }
                    adHeight = 1
                }
                return adHeight != 0
            }
            8 -> {
                val webView = owner as InAppWebView
                val targetUrl = url!!
                if (!targetUrl.startsWith("karte-tracker-callback://") && !targetUrl.startsWith("file://")) {
                    val uri = Uri.parse(targetUrl)
                    val urlHandler = webView.urlHandler
                    if (urlHandler != null) {
                        urlHandler.invoke(uri)
                    }
                    val parentView = webView.parentView
                    if (parentView != null) {
                        (parentView as MessageWindowDelegate).openUrl(true, uri)
                    }
                }
                return true
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * For modes 0, 4 and 5, the loading flag set true in onPageStarted is cleared here, so the two
     * callbacks form a pair.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            0 -> {
                Objects.toString(view)
                h_2.D()
                super.onPageFinished(view, url)
                val fragment = owner as ToyotaWalletAuthFragment
                fragment.viewModel.setLoading(false)
                if (view != null) {
                    val listener = fragment.onNavigationStateChanged
                    // The optional callback receives the WebView's current back and forward
                    // availability after each finished page.
                    listener?.invoke(view.canGoBack(), view.canGoForward())
                }
            }
            1 -> StampRallyWebViewClient(owner as StampRallyWebViewModel).onPageFinished(view, url)
            2 -> {
                super.onPageFinished(view, url)
                val viewModel = owner as WebViewModel
                // In app content, the fragment after "#" is scrolled into view by script. For
                // example, .../page#faq gives "#faq", and JSONObject.quote wraps it as a
                // JavaScript string literal for querySelector.
                if (viewModel.args.isAppContent && url != null && url.contains("#")) {
                    val anchor = url.substring(url.indexOf("#"))
                    view?.loadUrl(
                        "javascript:document.querySelector(" + JSONObject.quote(anchor) + ").scrollIntoView();"
                    )
                }
                // The view model's suspending page-finished handling runs in viewModelScope, so it
                // is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.onPageFinished(view)
                }
            }
            3 -> WebInfoWebViewClient(owner as WebInfoDialog).onPageFinished(view, url)
            4 -> {
                super.onPageFinished(view, url)
                (owner as ToyotaTermsAgreementWebViewFragment).viewModel.setLoading(false)
            }
            5 -> {
                Objects.toString(view)
                h_2.i()
                super.onPageFinished(view, url)
                val fragment = owner as JaltaVikWebViewFragment
                val viewModel = fragment.viewModel
                // A null view reports both back and forward as unavailable.
                val canGoBack = view != null && view.canGoBack()
                viewModel.canGoBack.value = canGoBack
                val viewModel2 = fragment.viewModel
                val canGoForward = view != null && view.canGoForward()
                viewModel2.canGoForward.value = canGoForward
                fragment.viewModel.setLoading(false)
            }
            // The Loaded state set here ends the Loading state set in onPageStarted for mode 7.
            7 -> {
                super.onPageFinished(view, url)
                (owner as Ticket3dsWebViewFragment).viewModel.uiState.update {
                    it.copy(loadState = Ticket3dsPageLoaded)
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }

    /**
     * Modes 0, 4 and 5 mark loading through setLoading(true), and mode 2 sets isLoading in
     * uiState.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            0 -> {
                Objects.toString(view)
                Objects.toString(favicon)
                h_2.D()
                super.onPageStarted(view, url, favicon)
                (owner as ToyotaWalletAuthFragment).viewModel.setLoading(true)
            }
            1 -> StampRallyWebViewClient(owner as StampRallyWebViewModel).onPageStarted(view, url, favicon)
            2 -> {
                super.onPageStarted(view, url, favicon)
                (owner as WebViewModel).uiState.update { it.copy(isLoading = true) }
                // contains matches top.routeapp.example anywhere in the URL, including the query,
                // and prepareTopPage runs as the page starts loading.
                if (view != null && url != null && url.contains("top.routeapp.example")) {
                    prepareTopPage(view)
                }
            }
            4 -> {
                super.onPageStarted(view, url, favicon)
                (owner as ToyotaTermsAgreementWebViewFragment).viewModel.setLoading(true)
                if (view != null && url != null && url.contains("top.routeapp.example")) {
                    prepareTopPage(view)
                }
            }
            5 -> {
                Objects.toString(view)
                Objects.toString(favicon)
                h_2.i()
                super.onPageStarted(view, url, favicon)
                (owner as JaltaVikWebViewFragment).viewModel.setLoading(true)
                if (view != null && url != null && url.contains("top.routeapp.example")) {
                    prepareTopPage(view)
                }
            }
            7 -> {
                super.onPageStarted(view, url, favicon)
                (owner as Ticket3dsWebViewFragment).viewModel.uiState.update {
                    it.copy(loadState = Ticket3dsPageLoading)
                }
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    /**
     * Called for HTTP error responses. Mode 0 sends the WebView back to args.url only when the
     * main frame fails, and failures of subresources are ignored.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when (mode) {
            0 -> {
                Objects.toString(view)
                Objects.toString(request)
                Objects.toString(errorResponse)
                h_2.D()
                if (request != null && request.isForMainFrame && view != null) {
                    view.loadUrl((owner as ToyotaWalletAuthFragment).args.url)
                }
            }
            // The message stays the bare prefix if reading the body throws IOException. A null
            // body gives the prefix plus an empty string. A null request throws at the report.
            8 -> {
                var message = "HttpError occurred in WebView. "
                super.onReceivedHttpError(view, request, errorResponse)
                try {
                    val builder = StringBuilder("HttpError occurred in WebView. ")
                    val data = errorResponse?.data
                    val body = if (data != null) readAsString(data) else ""
                    message = builder.append(body).toString()
                } catch (e: IOException) {
                    Logger2.error("Karte.IAMWebView", "Failed to parse Http error response.", e)
                }
                InAppWebView.reportError(owner as InAppWebView, message, request!!.url.toString())
            }
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    /**
     * The default handler cancels the load on an SSL error, so mode 8 only adds a report that uses
     * the error's URL.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        when (mode) {
            8 -> {
                super.onReceivedSslError(view, handler, error)
                InAppWebView.reportError(owner as InAppWebView, "SslError occurred in WebView. $error", error!!.url)
            }
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * The platform calls this on a background thread, which lets the blocking execute() below run
     * here without blocking the UI thread.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        when (mode) {
            2 -> {
                val viewModel = owner as WebViewModel
                val urlString = request?.url?.toString() ?: return super.shouldInterceptRequest(view, request)
                // API pages are fetched here so that the app's headers are sent with them.
                if (Regex("https://api\\.([a-zA-Z0-9-]+\\.|)*routeapp\\.example/.*").matches(urlString)) {
                    try {
                        val builder = RequestBuilder(10)
                        builder.header("Authorization", viewModel.authorization)
                        builder.header("Version", "MyRoute:A:4.34.0")
                        builder.header("Content-Type", "text/html")
                        val locale = Locale.getDefault()
                        builder.header("Content-Language", locale.toContentLanguage())
                        builder.header("terminalId", viewModel.terminalId)
                        builder.url(urlString)
                        val client = HttpClient()
                        val response = CallFactory(client).newCall(builder.build()).execute()
                        // The MIME type comes from WebViewModel.mimeTypeOf(urlString), the charset
                        // is fixed to UTF-8, and a null body gives a null stream.
                        return WebResourceResponse(
                            WebViewModel.mimeTypeOf(urlString),
                            "UTF-8",
                            response.body?.let { it.source().inputStream() }
                        )
                    } catch (e: Exception) {
                        // Returning null makes the WebView fetch the resource itself, so any
                        // failure falls back to a normal load without the added headers.
                        return null
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }
            else -> return super.shouldInterceptRequest(view, request)
        }
    }
}

package zallato.`fun`.myroute.view.fragment.account.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core2.openPdf
import app.core2.substringAfterDot

/**
 * The support web page's client: app/route/content/ModeWebViewClient.kt's mode 5, moved out (the merged client's other
 * modes name the ads SDK's internals). It tells the view model when a page starts and finishes (loading, the history
 * buttons, the inquiry entry), opens mail, phone and PDF links outside the web view and shows the load error.
 */
class JaltaVikWebViewClient(private val fragment: JaltaVikWebViewFragment) : WebViewClient() {

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // The dialog is shown only for the main frame, while the fragment is attached and has not shown it already.
        if (request?.isForMainFrame == true && !fragment.hasLoadError && fragment.isAdded) {
            fragment.showLoadErrorDialog()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return false
        when (url.scheme) {
            "mailto" -> {
                try {
                    fragment.requireActivity().startActivity(Intent(Intent.ACTION_SENDTO, url))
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
                if (url.toString().substringAfterDot() != "pdf") {
                    return false
                }
                fragment.openPdf(url) { fragment.showLoadErrorDialog() }
            }
        }
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.viewModel.setLoading(true)
        fragment.viewModel.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // With a null view, both back and forward are reported as false.
        fragment.viewModel.canGoBack.value = view != null && view.canGoBack()
        fragment.viewModel.canGoForward.value = view != null && view.canGoForward()
        fragment.viewModel.setLoading(false)
    }
}

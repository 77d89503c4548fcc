/*
 * Download hook for the web view fragment. It handles only downloads whose mimetype equals exactly
 * "application/pdf", so a value such as "application/PDF" is ignored. A PDF download opens its URL
 * through openPdf, with FragmentAction index 1 as the callback, which runs onOpenPdfResult.
 */
package app.webview

import android.net.Uri
import android.webkit.DownloadListener

import zallato.`fun`.myroute.feature.webview.CommonWebViewFragment

import app.core2.openPdf

class WebViewDownloadListener(private val fragment: CommonWebViewFragment) : DownloadListener {
	
	override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
		if (mimetype == "application/pdf") {
			fragment.openPdf(Uri.parse(url!!), FragmentAction(fragment, 1))
		}
	}
	
}

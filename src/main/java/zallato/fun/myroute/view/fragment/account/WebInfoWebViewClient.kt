package zallato.`fun`.myroute.view.fragment.account

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web info dialog's client: app/route/content/ModeWebViewClient.kt's mode 3, moved out (the merged client's other
 * modes name screens and the ads SDK's internals outside the build). A finished page hides the dialog's progress.
 */
class WebInfoWebViewClient(private val dialog: WebInfoDialog) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        dialog.binding?.webProgress?.visibility = View.GONE
    }
}

package jp.co.toyota.myroute.databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import jp.co.toyota.myroute.R

/** The web info dialog's views (dialog_web_info): the web view, its loading progress and the close row. */
class DialogWebInfoBinding(
    val root: View,
    val webviewInfo: WebView,
    val webProgress: ProgressBar,
    val lnClose: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogWebInfoBinding {
            val root = inflater.inflate(R.layout.dialog_web_info, null, false)
            return DialogWebInfoBinding(root, root.requireViewById(R.id.webview_info), root.requireViewById(R.id.web_progress), root.requireViewById(R.id.ln_close))
        }
    }
}

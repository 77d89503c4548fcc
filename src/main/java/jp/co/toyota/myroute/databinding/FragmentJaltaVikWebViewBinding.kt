/*
 * Inflates the support web page's layout and binds its header, reload button and web view by id in
 * one pass, so the page's code sees them as typed fields.
 */
package jp.co.toyota.myroute.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.compose.ui.platform.ComposeView
import jp.co.toyota.myroute.R

/** The support web page's views (fragment_jalta_vik_web_view): its header, the reload button and the web view. */
class FragmentJaltaVikWebViewBinding(
    val root: View,
    val composeHeader: ComposeView,
    val btnReload: Button,
    val webView: WebView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentJaltaVikWebViewBinding {
            val root = inflater.inflate(R.layout.fragment_jalta_vik_web_view, parent, attachToParent)
            // The views follow the constructor's order: header, reload button, web view. Each
            // lookup throws if its id is absent.
            return FragmentJaltaVikWebViewBinding(root, root.requireViewById(R.id.compose_header), root.requireViewById(R.id.btn_reload), root.requireViewById(R.id.web_view))
        }
    }
}

/*
 * Runs one of several web-view fragment actions, chosen by an integer kind, when this object is
 * called as a no-argument function. Kind 0 launches a suspend task in the view lifecycle scope, 1
 * handles back, 2 navigates to the web destination, 3 goes back in the WebView, and any other kind
 * goes forward.
 */
package app.about.compose

import android.webkit.WebView
import animation.SuspendTask
import app.core2.eventSender
import app.core2.onDestinationReached
import app.lifecycle.ext.lifecycleScope
import app.webview.NavigationLambda
import coroutines.launch
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.account.about.JaltaVikWebViewFragment

class AboutWebViewActions(
    val fragment: JaltaVikWebViewFragment,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.viewLifecycleOwner.lifecycleScope.launch(
                block = SuspendTask(fragment, null, 23),
            )

            // Back uses the WebView history first and only marks the fragment pending and
            // navigates up when there is no history or no view.
            1 -> {
                val webView = fragment.binding?.contentView as WebView?
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    fragment.pending = true
                    fragment.eventSender.navigateUp()
                }
            }

            2 -> {
                fragment.pending = true
                fragment.onDestinationReached(R.id.jaltaVikWebFragment, NavigationLambda(15))
            }

            3 -> (fragment.binding?.contentView as WebView?)?.goBack()

            else -> (fragment.binding?.contentView as WebView?)?.goForward()
        }
    }
}

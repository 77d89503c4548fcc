/*
 * Two fragment callbacks: one shows the cancel-authentication prompt, the other enables JavaScript
 * settings on a WebView.
 */
package threeds

import android.webkit.WebView
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.feature.ticket.threeDSecure.Ticket3dsWebViewFragment
import kotlinx.coroutines.launch

class Ticket3dsWebViewLambda(private val fragment: Ticket3dsWebViewFragment, private val id: Int) : Function1<Any?,
Unit> {
    override fun invoke(obj: Any?) {
        when(id) {
            // Back press: ask the user whether to cancel the authentication.
            0 -> {
                val viewModel = fragment.viewModel
                // Id 3 reaches the CancelAuthentication branch, and viewModelScope ties the update
                // to the view model rather than to the view.
                viewModel.viewModelScope.launch(block = Ticket3dsStateCoroutine(viewModel, 3))
            }
            else -> {
                // Any argument other than a WebView throws ClassCastException here.
                val settings = (obj as WebView).settings
                settings.javaScriptEnabled=true
                settings.javaScriptCanOpenWindowsAutomatically=true
            }
        }
    }
}

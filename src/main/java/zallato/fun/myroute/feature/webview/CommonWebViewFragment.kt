/*
 * Shows a web page by hosting the Compose WebViewContent in a ComposeView and loading the URI held
 * by the fragment-scoped WebViewModel. The WebView that the composable creates comes back through
 * onCreated and is kept until the view is destroyed.
 */
package zallato.`fun`.myroute.feature.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import webview.WebViewContent
import app.webview.WebViewModel
import app.di2.HiltBaseFragment

@AndroidEntryPoint
class CommonWebViewFragment : HiltBaseFragment() {

    internal val viewModel: WebViewModel by viewModels()

    private var webView: WebView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebViewContent(
                    targetUri = viewModel.targetUri,
                    onCreated = {
                        webView = it
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference after super so the fragment, which outlives its view, stops holding
        // the destroyed WebView.
        webView = null
    }
}

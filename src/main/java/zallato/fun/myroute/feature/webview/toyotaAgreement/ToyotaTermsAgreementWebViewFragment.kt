/*
 * Shows a terms page in a WebView built by the Compose WebViewContent, where the back key first
 * walks back through the page history. The WebView is captured through onCreated and read by the
 * back callback. Each resume asks the ViewModel to refresh.
 */
package zallato.`fun`.myroute.feature.webview.toyotaAgreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.di2.HiltBaseFragment
import app.webview.state.WebViewModel
import webview.WebViewContent

@AndroidEntryPoint
class ToyotaTermsAgreementWebViewFragment : HiltBaseFragment() {

    private val viewModel: WebViewModel by viewModels()

    private var webView: WebView? = null
    private var needReload = true

    // バックキー押下時のコールバック
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Until onCreated has supplied a WebView, a back press does nothing.
            webView?.let {
                if (it.canGoBack()) {
                    it.goBack()
                } else {
                    // Disabling first keeps the dispatcher's onBackPressed from calling this
                    // callback again, so the press reaches the next handler, such as the
                    // activity's default. Re-enabling restores web history handling for later
                    // presses.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
    }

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // バックキーの挙動を変更する
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressCallback)
    }

    override fun onResume() {
        super.onResume()
        needReload = true
        // Runs in viewModelScope, so the refresh belongs to the ViewModel rather than to this
        // resume and keeps going if the fragment pauses.
        viewModel.viewModelScope.launch {
            viewModel.refresh()
        }
    }
}

/*
 * Hosts a web-connect screen in Compose and reports its outcome to the previous back stack entry.
 * The system back button and the route's dismiss request both return WebConnectResult.Cancel
 * through returnResult. UI actions and a Boolean "authResult" navigation result for this
 * destination go to the view model. The WebView created by the route is kept in a field only while
 * the fragment's view exists.
 */
package zallato.`fun`.myroute.feature.webConnect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import navigation.navigateSafely
import navresult.setBackResultListener

@AndroidEntryPoint
class WebConnectFragment : Fragment() {
    val viewModel: WebConnectViewModel by viewModels()

    var webView: WebView? = null

    /**
     * Enabled from construction. onViewCreated registers it against the view lifecycle, so it is
     * removed when the view is destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            returnResult(WebConnectResult.Cancel)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                WebConnectRoute(
                    onWebViewCreated = { v -> webView = v },
                    onDismissRequest = { returnResult(WebConnectResult.Cancel) },
                    onHandleAction = { viewModel.handleAction(it) }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        setBackResultListener<Boolean>(R.id.webConnectFragment, "authResult") {
            viewModel.onAuthResult(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the WebView reference because the fragment can outlive its view, and would
        // otherwise keep the destroyed view hierarchy reachable.
        webView = null
    }

    fun returnResult(result: WebConnectResult) {
        // Stored before navigating up, so the previous entry's SavedStateHandle already holds the
        // result under "webConnectResult" when that screen comes back. With no previous entry the
        // safe calls skip the write, but navigation still runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("webConnectResult", result)
        navigateSafely(R.id.webConnectFragment) {
            it.navigateUp()
        }
    }
}

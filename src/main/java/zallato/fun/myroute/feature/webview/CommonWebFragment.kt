package zallato.`fun`.myroute.feature.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui3.TopAppBar
import app.ui3.TopBarContent
import kotlinx.coroutines.flow.MutableStateFlow
import webview.WebViewContent

/**
 * The common web page that the app's screens open with ActionGlobalCommonWebFragment (a route's links, a reservation's
 * page, a near-miss area's map, the account centre): the page at urlToJump under its title, with a back button that
 * steps back through the page's history before it leaves the screen.
 */
class CommonWebFragment : Fragment() {

    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arguments = requireArguments()
        val targetUri = MutableStateFlow(arguments.getString("urlToJump"))
        val title = arguments.getString("title").orEmpty()
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column {
                    TopAppBar(
                        titleText = title,
                        onLeftButtonClick = ::back,
                        showProgress = false,
                        rightButtonContent = TopBarContent.None,
                        titleHorizontalPadding = 0.dp,
                    )
                    WebViewContent(targetUri = targetUri, onCreated = { webView = it })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { back() }
    }

    /** One page back in the web view's history; off the first page, the screen closes. */
    private fun back() {
        val page = webView
        if (page != null && page.canGoBack()) page.goBack() else findNavController().popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView = null
    }
}

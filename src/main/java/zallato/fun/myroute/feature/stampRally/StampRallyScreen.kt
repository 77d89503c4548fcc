package zallato.`fun`.myroute.feature.stampRally

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import app.di2.ActionStampRallyFragmentToStampRallyCompleteFragment
import app.di2.GoToCompletePage
import app.di2.GoToLoadUrlPage
import app.di2.HandleDeepLink
import app.di2.StampRallyWebViewClient
import app.di2.StampRallyWebViewModel
import app.di2.WebViewScreens

/**
 * The stamp rally screen: its web view under the close, back and forward bar, and the dialog of its state. What the
 * state asks for next is done here: a page to load goes to [loadUrl], an application goes to the completed page, and
 * the app's own link opens in the app.
 */
@Composable
fun StampRallyFragment.StampRallyScreen(
    webViewRegister: (WebView) -> Unit,
    loadUrl: (String) -> Unit,
    viewModel: StampRallyWebViewModel = viewModel(),
) {
    val uiState by viewModel.state.collectAsState()
    var webView by remember { mutableStateOf<WebView?>(null) }
    val client = remember(viewModel) { StampRallyWebViewClient(viewModel) }
    LaunchedEffect(uiState.action, webView) {
        when (val action = uiState.action) {
            is GoToLoadUrlPage -> if (action.url.isNotEmpty() && webView != null) loadUrl(action.url)
            is GoToCompletePage -> findNavController().navigate(ActionStampRallyFragmentToStampRallyCompleteFragment(action.encryptedUserId))
            is HandleDeepLink -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)).setPackage(requireContext().packageName))
        }
    }
    WebViewScreens.ShowWebViewScreen(
        uiState = uiState,
        webViewClient = client,
        webView = webView,
        onWebInstanceChanged = {
            webView = it
            webViewRegister(it)
        },
        onCloseWebView = { findNavController().popBackStack() },
    )
}

/*
 * Hosts the stamp rally WebView screen in Compose and connects it to the fragment.
 * StampRallyScreen passes its WebView back through webViewRegister, which stores it in the webView
 * field. It calls loadUrl, which logs an analytics event when the view model state marks a stamp
 * rally application and then loads the URL into the stored WebView. When the auth screen sends a
 * true authResult back to this destination, the view model's UI state is initialized again.
 */
package zallato.`fun`.myroute.feature.stampRally

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui8.ThemeAttrs.logViewWithLocation
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import jp.co.toyota.myroute.R
import app.di2.StampRallyWebViewModel
import app.ui8.AppTheme

@AndroidEntryPoint
class StampRallyFragment : Hilt_StampRallyFragment() {

    /**
     * Null until the screen registers its WebView; a loadUrl call before that may still log the
     * event but loads nothing.
     */
    var webView: WebView? = null

    private val viewModel: StampRallyWebViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                StampRallyContent()
            }
        }

    /** WebViewにapplyUrlを設定 */
    fun loadUrl(applyUrl: String) {
        // Reads the state value once at call time, so the log depends on the state at that moment,
        // not on later updates.
        viewModel.uiState.value.apply {
            if (isStampRallyApplication) {
                logViewWithLocation(AnalyticsEvent.WEBVIEW_APPLY_PRESENT)
            }
        }
        webView?.loadUrl(applyUrl)
    }

    /** 認証画面からの遷移結果を受け取るコールバックを登録 */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        observeNavResult<Boolean?>(
            destinationId = R.id.stampRallyFragment,
            key = "authResult",
            onResult = { isSuccess ->
                if (isSuccess == true) {
                    // A null or false result leaves the state unchanged; only an explicit true
                    // initializes it again.
                    viewModel.initUiState() // 初期化
                }
            }
        )
    }

}

/** 画面コンテンツ */
@Composable
private fun StampRallyFragment.StampRallyContent() {
    // An extension on the fragment, so the lambdas below can set the fragment's webView field and
    // call its loadUrl directly.
    AppTheme {
        StampRallyScreen(
            webViewRegister = { webView = it },
            loadUrl = { loadUrl(it) },
        )
    }
}

/*
 * Applies one web view navigation step to the view model's uiState, picked by mode: 0 after a page
 * finishes, 1 for back, and any other value for forward. A null webView skips the navigation call
 * and sets the affected flags to false.
 */
package app.di2

import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class WebNavigationUpdate(
    private val mode: Int,
    private val webView: WebView?,
    private val viewModel: StampRallyWebViewModel

) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel.uiState) {
            when (mode) {
                0 -> {
                    value = value.copy(
                        isLoading = false,
                        isForwardActive = webView?.canGoForward() ?: false,
                        isBackwardActive = webView?.canGoBack() ?: false
                    )
                }
                // Navigation runs first, so canGoBack reflects the history after the step.
                1 -> {
                    webView?.goBack()
                    update {
                        it.copy(
                            isBackwardActive = webView?.canGoBack() ?: false
                        )
                    }
                }
                else -> {
                    // Same order as going back: take the step first, then read canGoForward.
                    webView?.goForward()
                    update {
                        it.copy(
                            isForwardActive = webView?.canGoForward() ?: false
                        )
                    }
                }
            }
        }
    }

}

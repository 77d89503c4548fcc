/*
 * Drives a web view screen by reading its navigation arguments from the SavedStateHandle, choosing
 * the first page to load and keeping all screen state in one CommonWebViewUiState flow. The screen
 * reads that state and calls back through the method references stored in it for forward, back,
 * memo and toolbar taps. Requests to the screen, such as loading a page, launching an intent,
 * opening memo creation, sharing, copying or going back, are written to the state's action field.
 * Error and login prompts are written to its dialog field.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseEvent
import app.analytics.FirebaseLogger
import app.analytics4.AnalyticsLogger
import app.resources.ResourceProvider
import app.ticket8.ConfidentialInfoManager
import app.ticket8.TokenStore
import app.ticket8.UserAttributeFetcher
import app.prefs.AppPrefs
import app.ui6.FontCompatApi29Impl
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ticket.detail.CardViewDelegate

internal class WebViewModel(
    private val resourceProvider: ResourceProvider,
    private val userAttributeRepository: UserAttributeFetcher,
    private val getSanitizedUrlUseCase: FontCompatApi29Impl,
    private val isMyRouteDomainUseCase: CardViewDelegate,
    private val confidentialInfoRepository: ConfidentialInfoManager,
    private val preferenceRepository: TokenStore,
    private val mainDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Parsed once at construction, so later reads of url, title, action or spotId see the launch
     * values, not the page currently shown.
     */
    val arguments = CommonWebViewFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Memo is enabled when the add-memo flag is set or the deep-link action is MEMO.
     */
    val uiState = MutableStateFlow(
        CommonWebViewUiState(
            isLoading = false,
            isForwardActive = false,
            isBackwardActive = false,
            isMemoEnable = arguments.isAddMemoMenu || arguments.action == DeepLinkAction.MEMO.value(),
            isTopAndBottomScrollEvent = arguments.isTopAndBottomScrollEvent,
            url = "",
            onForwardClick = ::onForwardClick,
            onBackwardClick = ::onBackwardClick,
            onMemoCreateClick = ::onMemoCreateClick,
            onToolbarAction = ::onToolbarAction,
        ),
    )
    /**
     * Read-only view of the same flow; this class writes only through uiState.update.
     */
    val uiStateHolder = uiState.asStateFlow()
    var currentUrl: String = ""
    var currentTitle: String = ""
    /**
     * Keeps the detail analytics event to the first finished page, not each later navigation.
     */
    private var isAnalyticsSent = false

    /** The page the web view shows: the last one loaded (none before the first). */
    val targetUri: StateFlow<String?> = uiState.map { it.url }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        val url = arguments.url
        // With a null or empty URL nothing is loaded; the common error dialog is shown instead.
        if (url.isNullOrEmpty()) {
            viewModelScope.launch(mainDispatcher) {
                showCommonError()
            }
        } else {
            // UPBOND loads at once, the two stamp-rally actions first fetch user attributes and
            // check login, and any other action loads directly.
            if (arguments.action == DeepLinkAction.UPBOND.value()) {
                viewModelScope.launch {
                    loadUrl(url)
                }
            } else if (arguments.action == DeepLinkAction.STAMP_RALLY_CHECK_IN.value() || arguments.action == DeepLinkAction.STAMP_RALLY_APPLICATION.value()) {
                viewModelScope.launch(mainDispatcher) {
                    // CHECK_IN pairs the check-in failure message with the START scheme, and
                    // APPLICATION pairs the app-error message with the APPLICATION scheme; the
                    // scheme becomes the fallback URL's action parameter.
                    val (message, urlScheme) = if (arguments.action == DeepLinkAction.STAMP_RALLY_CHECK_IN.value()) {
                        Pair(
                            resourceProvider.stringStampRallyCheckInFailedDialogMessage(),
                            StampRallyUrlScheme.START.action,
                        )
                    } else {
                        Pair(
                            resourceProvider.stringStampRallyAppErrorDialogMessage(),
                            StampRallyUrlScheme.APPLICATION.action,
                        )
                    }
                    // A successful fetch while logged in loads the page with the login flag, a
                    // successful fetch while logged out shows the login error dialog, and any
                    // other result shows the global error dialog.
                    when (val result = Utils.requestUserAttribute(
                        userAttributeRepository = userAttributeRepository,
                        dispatcher = mainDispatcher,
                    )) {
                        is ResultWrapper.Success -> if (AppPrefs.isLoggedIn()) {
                            // Adds action=startStampRally only when absent, e.g. x/y?id=1 becomes
                            // x/y?id=1&action=startStampRally&mr_launch_login=true, while
                            // x/y?action=startStampRally gains only &mr_launch_login=true.
                            if (url.contains("action=startStampRally")) {
                                loadUrl("${url}&mr_launch_login=true")
                            } else {
                                loadUrl("${url}&action=startStampRally&mr_launch_login=true")
                            }
                        } else {
                            uiState.update {
                                it.copy(
                                    dialog = StampRallyLoginError(
                                        onPositiveClick = { loadUrl("${url.substringBefore("?")}?action=${urlScheme}&error_code=left_app") },
                                        message = message,
                                    ),
                                )
                            }
                        }
                        else -> {
                            uiState.update {
                                it.copy(
                                    dialog = GlobalError {
                                        // Like the login dialog's positive action, this drops the
                                        // query and reloads the base page with the chosen scheme
                                        // and error_code=left_app; with no question mark,
                                        // substringBefore keeps the URL whole.
                                        loadUrl("${url.substringBefore("?")}?action=${urlScheme}&error_code=left_app")
                                    },
                                )
                            }
                        }
                    }
                }
            } else {
                loadUrl(url)
            }
        }
        // Started for every branch above, including the error case, and not awaited before
        // loading.
        viewModelScope.launch {
            confidentialInfoRepository.getCachedValue()
        }
    }

    /**
     * Setting url and LoadUrlPage in one update lets targetUri, share, copy and memo creation all
     * see the requested page; the update runs on the main dispatcher whatever thread calls this.
     */
    private fun loadUrl(url: String) {
        viewModelScope.launch(mainDispatcher) {
            uiState.update {
                it.copy(
                    url = url,
                    action = LoadUrlPage(url),
                )
            }
        }
    }

    /**
     * Hands the URL to the screen as an ACTION_VIEW intent instead of loading it in this web view.
     */
    fun openUrl(url: String) {
        viewModelScope.launch {
            uiState.update { it.copy(action = LaunchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))) }
        }
    }

    fun setDeepLinkUrl(deepLinkUrl: String) {
        viewModelScope.launch {
            uiState.update { it.copy(deepLinkUrl = deepLinkUrl) }
        }
    }

    /**
     * Ends loading and mirrors the web view's history; a null web view turns both navigation
     * buttons off.
     */
    fun onPageFinished(webView: WebView?) {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    isLoading = false,
                    isForwardActive = webView?.canGoForward() ?: false,
                    isBackwardActive = webView?.canGoBack() ?: false,
                )
            }
            if (!isAnalyticsSent) {
                // The title argument wins over the page title, and the URL logged is the launch
                // URL, not the finished page.
                AnalyticsLogger.logWebviewDetail(
                    title = arguments.title ?: webView?.title,
                    url = arguments.url,
                    spotId = arguments.spotId,
                    deeplink = uiStateHolder.value.deepLinkUrl,
                )
                isAnalyticsSent = true
            }
        }
    }

    /**
     * Navigates first, then re-reads canGoForward; only the forward flag changes here, while the
     * back flag waits for the next onPageFinished.
     */
    private fun onForwardClick(webView: WebView?) {
        viewModelScope.launch {
            webView?.goForward()
            uiState.update {
                it.copy(isForwardActive = webView?.canGoForward() ?: false)
            }
        }
    }

    private fun onBackwardClick(webView: WebView?) {
        viewModelScope.launch {
            webView?.goBack()
            uiState.update {
                it.copy(isBackwardActive = webView?.canGoBack() ?: false)
            }
        }
    }

    /**
     * Updates state on the calling thread, unlike the coroutine-based handlers.
     */
    internal fun handleIntent(intent: Intent) {
        uiState.update {
            it.copy(action = LaunchIntent(intent))
        }
    }

    private fun onMemoCreateClick() {
        viewModelScope.launch {
            FirebaseLogger.logEvent(FirebaseEvent.WEBVIEW_MEMO_BUTTON_TAP, null)
            // The URL last set through loadUrl, which can differ from a page the user has since
            // navigated to.
            val url = uiStateHolder.value.url
            // 正規表現にも URL 変換にも通らない URL はサニタイズして渡す
            val pattern = Pattern.compile("\\b(https?|http?)://[-A-Z0-9+&@#/%?=~_|!:,.;]*[-A-Z0-9+&@#/%=~_|]")
            // Valid when the pattern matches or java.net.URL parses the string and converts it to
            // a URI; only a failure of both sends it to the sanitizer.
            val isValidUrl = pattern.matcher(url).matches() || try {
                URL(url).toURI()
                true
            } catch (e: MalformedURLException) {
                false
            } catch (e: URISyntaxException) {
                false
            }
            val memoUrl = if (isValidUrl) url else getSanitizedUrlUseCase(url)
            uiState.update { it.copy(action = GoToMemoCreateScreen(memoUrl)) }
            AnalyticsLogger.logUrlEvent("", arguments.url, arguments.title)
        }
    }

    /**
     * Share and copy read the URL from the state being updated, so they act on the last loaded
     * page; NONE clears any pending action.
     */
    private fun onToolbarAction(actionType: ShareOption) {
        uiState.update {
            it.copy(
                action = when (actionType) {
                    ShareOption.SHARE -> ShareUrl(it.url)
                    ShareOption.COPY -> CopyUrl(it.url)
                    ShareOption.NONE -> null
                },
            )
        }
    }

    private fun showCommonError() {
        uiState.update {
            it.copy(dialog = CommonError(::clearDialogAndGoBack))
        }
    }

    /**
     * One update closes the dialog, stops loading, disables back and posts the back action, so the
     * screen never sees the dialog cleared without the back request.
     */
    private fun clearDialogAndGoBack() {
        uiState.update {
            it.copy(
                dialog = null,
                action = BackPressClickAction,
                isLoading = false,
                isBackwardActive = false,
            )
        }
    }

    companion object {

        /**
         * Returns null when no extension can be read; script, web-font and svg types are fixed
         * here and the rest come from the system MIME map, e.g. page.woff2 gives
         * application/font-woff2.
         */
        private fun getMimeType(url: String): String? {
            val extension = MimeTypeMap.getFileExtensionFromUrl(url) ?: return null
            return when (extension) {
                "js" -> {
                    "text/javascript"
                }

                "ttf" -> {
                    "application/x-font-ttf"
                }

                "eot" -> {
                    "application/vnd.ms-fontobject"
                }

                "woff" -> {
                    "application/font-woff"
                }

                "woff2" -> {
                    "application/font-woff2"
                }

                "svg" -> {
                    "image/svg+xml"
                }

                else -> {
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                }
            }
        }

        /**
         * Uri.Builder encodes the token and keeps existing parameters, e.g. x?y=1 with token t
         * becomes x?y=1&token=t.
         */
        private fun appendToken(url: String, token: String): String {
            return Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("token", token)
                .build()
                .toString()
        }
    }
}

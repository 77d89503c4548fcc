/*
 * Keeps the stamp rally screen state in a StateFlow and turns UI events into coroutines on
 * viewModelScope. Init reads url, action and deepLinkUrl from the saved state by the same rules as
 * StampRallyFragmentArgs, adds the route and device ids to the url, and builds the first state,
 * which carries the click handlers as function references. StampRallyTask runs with mode 0 at
 * start and in initUiState, mode 1 on agree-and-apply, and mode 2 on startListenLoginCompleted.
 * WebNavigationUpdate keeps the loading, back and forward flags current.
 */
package app.di2

import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.StampRallyBackHandler
import app.resources.ResourceProvider
import app.webview.DeepLinkAction
import app.prefs.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StampRallyWebViewModel(
    val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * A writable flow that closeDialog and WebNavigationUpdate change; state exposes the same
     * values read-only.
     */
    val uiState: MutableStateFlow<StampRallyUiState>
    val state: StateFlow<StampRallyUiState>

    private val backHandler = StampRallyBackHandler(this)

    private val isStampRallyApplication: Boolean

    init {
        if (!savedStateHandle.contains("url")) {
            throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
        }
        val url = savedStateHandle.get<String>("url")
            ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
        val action = if (savedStateHandle.contains("action")) {
            savedStateHandle.get<String>("action")
        } else null
        val deepLinkUrl = if (savedStateHandle.contains("deepLinkUrl")) {
            savedStateHandle.get<String>("deepLinkUrl")
        } else null

        // This is true only when action exactly equals the application deep-link value, so a null
        // action gives false.
        isStampRallyApplication = action == DeepLinkAction.STAMP_RALLY_APPLICATION.value()
        val uri = Uri.parse(url)
        // A missing preference reads as an empty string, so the myrouteid parameter is still
        // appended, with no value.
        val myRouteId = AppPrefs.sharedPreferences.getString("HASH_MY_ROUTE_ID", "") ?: ""
        val deviceId = AppPrefs.getDeviceId()
        // Uri.Builder appends the parameters after any existing query and encodes them. For
        // example, a url with query a=1 becomes ...?a=1&myrouteid=<id>&deviceid=<id>.
        val newUri = uri.buildUpon()
            .appendQueryParameter("myrouteid", myRouteId)
            .appendQueryParameter("deviceid", deviceId)
            .build()
        val urlStr = newUri.toString()

        // This is assigned before the first task is launched below, because that task is handed
        // this view model.
        uiState = MutableStateFlow(
            StampRallyUiState(
                // Nothing to load until task 0 has decided (an application page waits for a signed-in user).
                action = GoToLoadUrlPage(""),
                isLoading = false,
                isForwardActive = false,
                isBackwardActive = false,
                dialog = StampRallyDialogs,
                url = urlStr,
                deepLinkUrl = deepLinkUrl,
                isStampRallyApplication = isStampRallyApplication,
                onForwardClick = ::onForwardClick,
                onBackwardClick = ::onBackwardClick,
                onAgreeAndApplyClick = ::onAgreeAndApplyClick
            )
        )
        state = uiState.asStateFlow()

        viewModelScope.launch(Dispatchers.Main) {
            StampRallyTask(0, this@StampRallyWebViewModel)(this)
        }
    }

    /**
     * Mode 2 moves the web view forward and then refreshes isForwardActive. A null webView only
     * sets that flag to false.
     */
    fun onForwardClick(webView: WebView?) {
        viewModelScope.launch {
            WebNavigationUpdate(2, webView, this@StampRallyWebViewModel)(this)
        }
    }

    /**
     * Mode 1 goes back and refreshes only isBackwardActive. A null webView only sets that flag to
     * false.
     */
    fun onBackwardClick(webView: WebView?) {
        viewModelScope.launch {
            WebNavigationUpdate(1, webView, this@StampRallyWebViewModel)(this)
        }
    }

    /**
     * Runs task 1 on the main thread and changes no state directly.
     */
    fun onAgreeAndApplyClick() {
        viewModelScope.launch(Dispatchers.Main) {
            StampRallyTask(1, this@StampRallyWebViewModel)(this)
        }
    }

    /** Starts the screen again (after a sign-in that the application asked for): task 0 decides to load the page. */
    fun initUiState() {
        viewModelScope.launch(Dispatchers.Main) {
            StampRallyTask(0, this@StampRallyWebViewModel)(this)
        }
    }

    /** Ends loading and refreshes the back and forward buttons once the web view has finished a page. */
    fun onPageFinished(webView: WebView?) {
        viewModelScope.launch {
            WebNavigationUpdate(0, webView, this@StampRallyWebViewModel)(this)
        }
    }

    /** Closes the dialog that the screen shows. */
    fun closeDialog() {
        uiState.update { it.copy(dialog = StampRallyDialogs) }
    }

    /**
     * StampRallyFragmentCallback calls this when the login status is Loading, and it runs task 2.
     */
    fun startListenLoginCompleted() {
        viewModelScope.launch(Dispatchers.Main) {
            StampRallyTask(2, this@StampRallyWebViewModel)(this)
        }
    }

}

package app.account.settings

import app.account.state.DebouncedClickView
import browser.customtabs.CustomTabsManager
import kotlinx.coroutines.flow.MutableStateFlow
import android.app.Activity
import androidx.lifecycle.MutableLiveData

/**
 * Holds the custom tabs manager and loading flag for the account screen.
 */
class AccountViewModelBase(
    val chromeTabsHelper: CustomTabsManager
) : DebouncedClickView() {

    /**
     * Starts as null; nothing in this class assigns it. The screen sets its activity here, which the custom tabs
     * service is bound to.
     */
    var listener: MutableLiveData<Activity>? = null

    /** Whether the browser's custom tabs service answered its bind; links open there, otherwise in the app's web page. */
    var isCustomTabsConnected = false
        private set

    /** The custom tabs bind's answer (the screen's callback). */
    fun launchInternalWebView(connected: Boolean) {
        isCustomTabsConnected = connected
    }

    /** Whether the progress bar is shown. */
    val isLoading = MutableStateFlow(false)

}

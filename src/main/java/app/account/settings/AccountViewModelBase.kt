package app.account.settings

import app.account.state.DebouncedClickView
import browser.customtabs.CustomTabsManager
import kotlinx.coroutines.flow.MutableStateFlow
import app.lifecycle.ext.l0_2

/**
 * Holds the custom tabs manager and loading flag for the account screen.
 */
class AccountViewModelBase(
    val chromeTabsHelper: CustomTabsManager
) : DebouncedClickView() {

    /**
     * Starts as null; nothing in this class assigns it.
     */
    var listener: l0_2? = null

    /** Whether the progress bar is shown. */
    val isLoading = MutableStateFlow(false)

}

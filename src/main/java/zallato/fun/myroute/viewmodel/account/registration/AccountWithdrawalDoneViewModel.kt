/*
 * Opens and closes a browser custom tab through the helper and reports, as a flow, whether that
 * tab has closed. setActivity must run first, since openTab and closeTab only act on the activity
 * it stores.
 */
package zallato.`fun`.myroute.viewmodel.account.registration

import base.BaseViewModel
import browser.ChromeTabsHelper
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AccountWithdrawalDoneViewModel(
    private val chromeTabsHelper: ChromeTabsHelper
) : BaseViewModel() {

    /**
     * Starts false and receives each flag the helper's callback passes after openTab.
     */
    val withdrawalDone = MutableStateFlow(false)

    private var session: ChromeTabsHelper.Session? = null

    private var activitySource: LiveData<Activity>? = null

    fun setActivity(activitySrc: Activity) {
        activitySource = MutableLiveData(activitySrc)
    }

    fun openTab() {
        // With no stored activity, no tab opens and no session is saved.
        activitySource?.value?.let { activity ->
            session = chromeTabsHelper.open(activity) { isClosed ->
                viewModelScope.launch { withdrawalDone.emit(isClosed) }
            }
        }
    }

    fun closeTab() {
        activitySource?.value?.let { activity ->
            chromeTabsHelper.close(activity)
        }
    }

    /**
     * Takes its activity directly, so it works without setActivity.
     */
    fun openReference(activity: Activity) {
        chromeTabsHelper.launchUrl(
            "https://accounts.example/user/reference",
            activity
        )
    }

}

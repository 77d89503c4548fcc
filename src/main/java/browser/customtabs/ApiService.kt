package browser.customtabs

import androidx.browser.customtabs.CustomTabsCallback

/** The custom-tabs session's callback: the manager follows no navigation event of the tab. */
class ApiService : CustomTabsCallback()

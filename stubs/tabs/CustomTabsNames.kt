// tabs: CustomTabsClient.service, the client's bound service (tabsservice.TabsService), which androidx.browser keeps private.
package tabs

import androidx.browser.customtabs.CustomTabsClient
import tabsservice.TabsService

val CustomTabsClient.service: Any get() = TabsService(this)

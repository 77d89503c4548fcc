// tabs.TabsClient / TabsServiceConnection: androidx.browser's CustomTabsClient and CustomTabsServiceConnection under their
// renamed names; TabsClient.service is the client's bound service (tabsservice.TabsService), which the library keeps private.
package tabs

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import tabsservice.TabsService

typealias TabsClient = CustomTabsClient

typealias TabsServiceConnection = CustomTabsServiceConnection

val TabsClient.service: Any get() = TabsService(this)

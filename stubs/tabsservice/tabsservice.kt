// tabsservice.TabsService: the custom-tabs service (ICustomTabsService) as CustomTabsServiceConnection calls it: warmup()
// goes through androidx.browser's CustomTabsClient.warmup, which reaches the same service.
package tabsservice

import androidx.browser.customtabs.CustomTabsClient

class TabsService(private val client: CustomTabsClient) {
    fun warmup(): Boolean = client.warmup(0L)
}

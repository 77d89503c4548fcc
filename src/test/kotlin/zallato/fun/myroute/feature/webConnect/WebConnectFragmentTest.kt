/*
 * Opens the web connect screen over the sales screen and checks that it loads the given URL. Back
 * must then pop it and leave WebConnectResult.Cancel in the sales entry's saved state under
 * "webConnectResult". The opener reads that key from its own back stack entry, which the last
 * assertion checks after the pop.
 */
package zallato.`fun`.myroute.feature.webConnect

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebConnectFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** Web connect opens its page; back closes it and hands the opener its cancel. */
    @Test
    fun opensItsPageAndBackCancels() {
        // Cleared before start so the launch does not route to the walkthrough page.
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, "salesFragment")
        // The myroute.server system property supplies the server's base URL; the help path serves
        // only as a page to load.
        val url = System.getProperty("myroute.server") + "/wallet/help"
        AppLauncher.open(activity, "webConnectFragment", "url=$url")
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val fragment = host.childFragmentManager.primaryNavigationFragment as WebConnectFragment
        assertEquals(url, shadowOf(fragment.webView).lastLoadedUrl)

        // After the pop, currentBackStackEntry is the sales entry, so the cancel result must have
        // been written to that entry before the web screen left.
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        assertEquals(R.id.salesFragment, host.navController.currentDestination?.id)
        assertEquals(WebConnectResult.Cancel, host.navController.currentBackStackEntry?.savedStateHandle?.get<WebConnectResult>("webConnectResult"))
    }
}

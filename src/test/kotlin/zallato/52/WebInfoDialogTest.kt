/*
 * Checks that a link on the multi-modal search settings opens a web dialog and that closing it
 * returns to the settings. The dialog's WebView is inspected through its Robolectric shadow for
 * the address it loaded.
 */
package zallato.`52`

import AppLauncher
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebInfoDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun aSettingsLinkShowsItsPageUntilClosed() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Opens the settings by the destination name string, not through the route search.
        AppLauncher.open(activity, "account_multi_modal_search")
        AppLauncher.tap(activity, "What is this?")
        assertEquals(R.id.webInfoDialog, host.navController.currentDestination?.id)
        val webView = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webview_info)
        // The shadow records the last address passed to the WebView, so this checks what was
        // loaded without any network.
        assertEquals("https://bike-share.example/about", shadowOf(webView).lastLoadedUrl)

        // The close button is found by its string resource, not a literal.
        AppLauncher.tap(activity, activity.getString(R.string.ma_common_close))
        assertEquals(R.id.account_multi_modal_search, host.navController.currentDestination?.id)
    }
}

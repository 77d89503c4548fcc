package account

import AppLauncher
import android.app.Activity
import android.webkit.WebView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The park-and-ride dialog, opened through the graph with its page's address. */
@RunWith(RobolectricTestRunner::class)
class ParkRideTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private fun open(url: String): Activity {
        val activity = AppLauncher.start()
        AppLauncher.open(activity, "parkRideDialog", "url=$url")
        assertEquals(R.id.parkRideDialog, Screens.navController(activity).currentDestination?.id)
        return activity
    }

    /** The dialog loads its page; close is its only way out and goes back to the screen under it. */
    @Test
    fun showsThePageAndCloses() {
        val activity = open("https://example.org/park-and-ride")
        val webView = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_view)
        assertEquals("https://example.org/park-and-ride", shadowOf(webView).lastLoadedUrl)
        AppLauncher.tap(activity, "Ma common close")
        assertNotEquals(R.id.parkRideDialog, Screens.navController(activity).currentDestination?.id)
    }

    /** An empty address loads nothing. */
    @Test
    fun anEmptyAddressLoadsNothing() {
        open("")
        assertNull(shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}

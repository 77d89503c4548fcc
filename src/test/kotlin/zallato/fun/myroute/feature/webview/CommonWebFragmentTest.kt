/*
 * Starts at the home screen, runs the near-miss banner's callback directly, and follows an area
 * tap into the common web page and back again. BrivoZoCallback is invoked with the home fragment
 * and a "nearMiss" record, so the test does not have to find and tap a banner. webViewOf digs the
 * page's WebView out of its view tree, so the loaded URL can be read from Robolectric's shadow.
 */
package zallato.`fun`.myroute.feature.webview

import AppLauncher
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.banner.NearMissAndShelterInfo
import app.fragment2.BrivoZoCallback
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

@RunWith(RobolectricTestRunner::class)
class CommonWebFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Depth-first: returns the first WebView in child order, or null when the tree has none; the
     * !! at the call site turns null into a test failure.
     */
    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    /** A near-miss area's tap opens its map page in the common web page, under the area's name; back leaves it. */
    @Test
    fun aNearMissAreaOpensItsMapPage() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val home = host.childFragmentManager.fragments.filterIsInstance<BrivoZoFragment>().single()
        // Invoked in place of a banner tap; the idle that follows lets the navigation it starts
        // finish before the area list is searched.
        BrivoZoCallback(home, 6).invoke(NearMissAndShelterInfo("nearMiss", "", "", "", 0))
        AppLauncher.idle()
        // The area is found by its visible name; the same name must then show on the web page as
        // its title.
        AppLauncher.tap(activity, "北海道")
        assertEquals(R.id.commonWebFragment, host.navController.currentDestination?.id)
        assertTrue("北海道" in AppLauncher.visibleText(activity))
        val page = host.childFragmentManager.fragments.filterIsInstance<CommonWebFragment>().single()
        // Only the URL's start is compared, so the rest of the map page's query may change without
        // failing the test.
        assertTrue(shadowOf(webViewOf(page.requireView())!!).lastLoadedUrl.startsWith("https://www.google.com/maps/d/viewer?mid=18KA"))
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        // Back lands on the near-miss list rather than home, because the list stays under the web
        // page on the back stack.
        assertEquals(R.id.nearMissFragment, host.navController.currentDestination?.id)
    }
}

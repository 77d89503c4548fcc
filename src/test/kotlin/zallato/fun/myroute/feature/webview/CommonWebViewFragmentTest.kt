/*
 * Opens the common web view screen with different arguments and checks what its web view loads.
 * open does the shared setup: it skips the walkthrough, navigates by destination name, asserts the
 * screen is on top and returns its single fragment. One case passes a url and a title. The other
 * passes only a title, which must leave the web view unloaded and put a CommonError dialog in the
 * view model's state.
 */
package zallato.`fun`.myroute.feature.webview

import AppLauncher
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import app.webview.CommonError
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebViewFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Depth-first: the first WebView in child order, or null if the tree holds none.
     */
    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    private fun open(args: String): CommonWebViewFragment {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, "commonWebViewFragment", args)
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Asserted here so both tests fail at setup, not later, if navigation did not reach the
        // screen.
        assertEquals(R.id.commonWebViewFragment, host.navController.currentDestination?.id)
        return host.childFragmentManager.fragments.filterIsInstance<CommonWebViewFragment>().single()
    }

    /** The page that the screen is given loads in its web view. */
    @Test
    fun thePageItIsGivenLoads() {
        val fragment = open("url=https://example.com/news?id=7,title=News")
        assertEquals("https://example.com/news?id=7", shadowOf(webViewOf(fragment.requireView())!!).lastLoadedUrl)
    }

    /** Given no page, nothing loads and the screen's state holds the common error. */
    @Test
    fun withoutAPageItShowsTheCommonError() {
        val fragment = open("title=News")
        // lastLoadedUrl stays null when nothing was ever loaded, which is how the test sees that
        // no page loaded.
        assertNull(shadowOf(webViewOf(fragment.requireView())!!).lastLoadedUrl)
        // The error is read from the view model's state holder rather than from the drawn screen.
        assertTrue(fragment.viewModel.uiStateHolder.value.dialog is CommonError)
    }
}

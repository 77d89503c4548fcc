/*
 * Opens the stamp rally page through its global navigation action, then checks the URL the WebView
 * loaded and what applying does. Login status and route id are written straight into the shared
 * preferences. open starts the app, writes the preferences, navigates, stores the nav host in host
 * and returns the single StampRallyFragment, so it must run before host is read. Applying is
 * driven through StampRallyWebViewModel's state rather than the page.
 */
package zallato.`fun`.myroute.feature.stampRally

import AppLauncher
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.di2.StampRallyWebViewModel
import app.prefs.AppPreference
import app.prefs.AppPrefs
import app.navigation.args.ActionGlobalToStampRallyFragment
import app.webview.DeepLinkAction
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
class StampRallyFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Assigned only in open; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    /**
     * Depth-first search returning the first WebView under view, or null when there is none.
     */
    private fun webViewOf(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewOf(view.getChildAt(it)) }
        else -> null
    }

    /** Opens the stamp rally page as the home's banner does (its global action), for a user whose route id is [routeId]. */
    private fun open(action: String?, signedIn: Boolean, routeId: String): StampRallyFragment {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        // commit writes synchronously, so both values are stored before the navigation below opens
        // the page.
        AppPrefs.sharedPreferences.edit().putBoolean("LOGIN_STATUS", signedIn).putString("HASH_MY_ROUTE_ID", routeId).commit()
        host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The page URL's path and the action are what the tests vary; the third argument stays
        // null.
        host.navController.navigate(ActionGlobalToStampRallyFragment("https://rally.example/stamps", action, null))
        AppLauncher.idle()
        assertEquals(R.id.stampRallyFragment, host.navController.currentDestination?.id)
        return host.childFragmentManager.fragments.filterIsInstance<StampRallyFragment>().single()
    }

    /** The page loads with the user's route and device ids; applying with the route id opens the completed page. */
    @Test
    fun thePageLoadsWithTheUsersIdsAndAnApplicationCompletes() {
        val fragment = open(DeepLinkAction.STAMP_RALLY_APPLICATION.value(), signedIn = true, routeId = "route-7")
        // lastLoadedUrl is the URL handed to the WebView, and it is expected to carry the route id
        // and device id as query parameters.
        val loaded = Uri.parse(shadowOf(webViewOf(fragment.requireView())!!).lastLoadedUrl)
        assertEquals("/stamps", loaded.path)
        assertEquals("route-7", loaded.getQueryParameter("myrouteid"))
        assertEquals(AppPrefs.getDeviceId(), loaded.getQueryParameter("deviceid"))
        // A ViewModelProvider scoped to the fragment returns the instance already in its
        // ViewModelStore under this class's default key. The apply therefore goes through the
        // screen's own state.
        ViewModelProvider(fragment)[StampRallyWebViewModel::class.java].state.value.onAgreeAndApplyClick()
        AppLauncher.idle()
        assertEquals(R.id.stampRallyCompletedFragment, host.navController.currentDestination?.id)
    }

    /** A signed-out user's application page loads nothing, and applying without a route id shows the failure. */
    @Test
    fun aSignedOutApplicationLoadsNothingAndItsApplicationFails() {
        // Signed out with an empty route id, the WebView is expected never to load and the apply
        // below to fail.
        val fragment = open(DeepLinkAction.STAMP_RALLY_APPLICATION.value(), signedIn = false, routeId = "")
        assertNull(shadowOf(webViewOf(fragment.requireView())!!).lastLoadedUrl)
        ViewModelProvider(fragment)[StampRallyWebViewModel::class.java].state.value.onAgreeAndApplyClick()
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(fragment.requireActivity()).contains(fragment.getString(R.string.ma_apply_failed)))
        // The failure keeps the stamp rally destination instead of moving to the completed page.
        assertEquals(R.id.stampRallyFragment, host.navController.currentDestination?.id)
    }
}

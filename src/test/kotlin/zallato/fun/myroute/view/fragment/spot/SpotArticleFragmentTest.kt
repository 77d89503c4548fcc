/*
 * Checks the spot article screen on two paths. The first opens it by tapping an event in the event
 * list, and the article comes from the server. The second navigates there directly with the global
 * action for a content the server has no article for, so the handed-in content is shown.
 * AppLauncher.screenshot is called on each screen once it opens, and its result is not checked.
 */
package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToSpotArticleFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

@RunWith(RobolectricTestRunner::class)
class SpotArticleFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** An event's tap in the event list opens its article from the server, with the other events of its kind. */
    @Test
    fun theEventListsTapShowsTheEventsArticle() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        // Opens the event list by its destination name before tapping an event there.
        AppLauncher.open(activity, "eventListFragment")
        AppLauncher.screenshot(activity, "eventListFragment")
        AppLauncher.tap(activity, "Ramen festival")
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.spotArticleFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        // "Castle food fair" is a second event, expected on the article as another event of the
        // same kind.
        assertTrue(text.toString(), text.containsAll(listOf("Ramen festival", "Ramen festival at Central Square.", "Central Square", "Castle food fair")))
    }

    /** A content that the server has no article for shows the content that its opener handed in. */
    @Test
    fun aRefusedArticleShowsTheContentHandedIn() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val handedIn = VelraTiaContentInfo(contentsProviderId = "prov9", contentId = "none", title = "Night market", facilityName = "Old Pier", bodyText = "Stalls by the pier.")
        // The action's first two arguments match the handed-in content's contentId and
        // contentsProviderId, "none" and "prov9".
        host.navController.navigate(ActionGlobalToSpotArticleFragment("none", "prov9", handedIn))
        AppLauncher.idle()
        assertEquals(R.id.spotArticleFragment, host.navController.currentDestination?.id)
        AppLauncher.screenshot(activity, "spotArticleFragment")
        val text = AppLauncher.visibleText(activity)
        // All three texts come only from handedIn, so they appear only if the screen falls back to
        // it.
        assertTrue(text.toString(), text.containsAll(listOf("Night market", "Old Pier", "Stalls by the pier.")))
    }
}

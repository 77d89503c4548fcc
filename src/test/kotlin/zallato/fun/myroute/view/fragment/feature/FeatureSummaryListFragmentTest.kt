package zallato.`fun`.myroute.view.fragment.feature

import AppLauncher
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToFeatureSummaryListFragment
import app.navigation.args.ActionGlobalToVelraTiaListFragment
import app.prefs.AppPreference
import java.time.Duration
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureSummaryListFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** Opens the area top, then its "Watch" section's feature list from the section's "more" button. */
    private fun openWatchList(): Pair<FragmentActivity, NavHostFragment> {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToVelraTiaListFragment("tokyo"))
        AppLauncher.idle()
        AppLauncher.tap(activity, activity.getString(R.string.event_spot_footer_more_button_title_format, "Watch"))
        return activity to host
    }

    /**
     * A section's "more" button on the area top opens its feature list, which shows the feature's events around the
     * position from the stand-in server; an event's tap opens its article.
     */
    @Test
    fun theAreaTopsMoreButtonOpensTheFeaturesEvents() {
        val (activity, host) = openWatchList()
        assertEquals(R.id.featureSummaryListFragment, host.navController.currentDestination?.id)
        // The list lays out its items when the screen is drawn.
        AppLauncher.screenshot(activity, "featureSummaryListFragment")
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Watch", "Lantern exhibition", "Harbor fireworks")))

        AppLauncher.tap(activity, "Harbor fireworks")
        assertEquals(R.id.spotArticleFragment, host.navController.currentDestination?.id)
    }

    /** The sort list, closed by a tap beside it, opens again at the next tap on the sort button. */
    @Test
    fun theSortListClosedBesideItOpensAgainAtTheNextTap() {
        val (_, host) = openWatchList()
        val screen = host.childFragmentManager.fragments.filterIsInstance<FeatureSummaryListFragment>().single()
        screen.binding!!.tabBinding.performClick()
        AppLauncher.idle()
        assertTrue(screen.listPopupWindow!!.isShowing)
        // A tap beside the list closes it, as the popup window does for a touch outside.
        screen.listPopupWindow!!.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        screen.binding!!.tabBinding.performClick()
        AppLauncher.idle()
        assertTrue(screen.listPopupWindow?.isShowing == true)
    }

    /** A feature that the server refuses leaves the list empty. */
    @Test
    fun aRefusedFeatureShowsNoItems() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToFeatureSummaryListFragment("closed", "", "Closed"))
        AppLauncher.idle()
        AppLauncher.screenshot(activity, "featureSummaryListFragment-refused")
        AppLauncher.idle()
        assertEquals(R.id.featureSummaryListFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.fragments.filterIsInstance<FeatureSummaryListFragment>().single()
        assertEquals(null, screen.viewModel.titleFlow.value)
        assertFalse(AppLauncher.visibleText(activity).any { it.contains("exhibition") || it.contains("fireworks") })
    }
}

/*
 * Runs the app under Robolectric with the walkthrough flag off, opens the event list, taps an
 * event and then its place, and checks that navigation reached the spot detail screen showing the
 * place's name, address, phone and hours.
 */
package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpotDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** An article's place opens its spot detail, which shows what the server answered for the place. */
    @Test
    fun theArticlesPlaceOpensItsSpotDetail() {
        // Set before start() so the launched app already reads the flag as false.
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, "eventListFragment")
        AppLauncher.screenshot(activity, "eventListFragment")
        AppLauncher.tap(activity, "Harbor fireworks")
        AppLauncher.tap(activity, "Bay Park")
        // first() throws if no NavHostFragment is among the activity's fragments.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.spotDetailFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        // The visible text is the failure message, so a mismatch shows what the screen held.
        assertTrue(text.toString(), text.containsAll(listOf("Bay Park", "1-1 Harbor, Tokyo", "03-1234-5678", "9:00-17:00")))
    }
}

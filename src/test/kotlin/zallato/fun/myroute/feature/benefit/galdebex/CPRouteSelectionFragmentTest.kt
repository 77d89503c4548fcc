/*
 * Checks the route selection for company M1, named Metro, in area tokyo. The test navigates there
 * with the company-area directions on the host's controller instead of tapping the buy button. It
 * checks that both of the company's routes are listed, then taps one and checks that the terms
 * screen opens with that route's code.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.CompanyAreaDirections
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CPRouteSelectionFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The commuter-pass tab's buy button (its navigation call) lists the company's routes; a route opens its terms. */
    @Test
    fun theCompanysRoutesOpenTheirTerms() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val controller = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // The three values are the company code, the company name and an array of area codes; the
        // name and the area code reappear in the later assertions.
        controller.navigate(CompanyAreaDirections("M1", "Metro", arrayOf("tokyo")))
        AppLauncher.idle()
        assertEquals(R.id.cpRouteSelectionFragment, controller.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Metro", "Central Line Ueno - Shinagawa", "Harbor Line Tokyo - Odaiba")))
        AppLauncher.tap(activity, "Harbor Line Tokyo - Odaiba")
        assertEquals(R.id.cpTermsFragment, controller.currentDestination?.id)
        // The tapped Harbor Line route is expected to reach the terms destination with code M1-02
        // as its galdeBexCd argument.
        assertEquals("M1-02", controller.currentBackStackEntry?.arguments?.getString("galdeBexCd"))
    }
}

/*
 * Drives the app under Robolectric from a route search to Bay Park into the map-select screen and
 * back, checking that the place picked on the map becomes the route's first place. The
 * @BeforeClass hook runs AppLauncher.serve() once for the class. The test then starts an activity,
 * navigates through the NavHostFragment's controller and taps views by their visible text.
 */
package zallato.`66`

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.map.support.RouteSearchAction
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.entity.PlaceInfo

@RunWith(RobolectricTestRunner::class)
class MapSelectFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun thePointChosenOnTheMapBecomesTheRoutesStart() {
        val activity = AppLauncher.start() as FragmentActivity
        // The NavHostFragment is looked up among the activity's top-level fragments, and first()
        // throws if there is none.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(RouteSearchAction(PlaceInfo("", "Bay Park", "35.626", "139.777")))
        AppLauncher.idle()
        AppLauncher.tap(activity, "Map search my spot now place")
        AppLauncher.tap(activity, "Map search my spot select map")
        assertEquals(R.id.mapSelectFragment, host.navController.currentDestination?.id)
        // The map starts at the user's position (the default one here), whose address the sheet shows
        assertTrue(AppLauncher.visibleText(activity).toString(), "Marunouchi, Chiyoda, Tokyo" in AppLauncher.visibleText(activity))

        AppLauncher.tap(activity, "Choose this place")
        assertEquals(R.id.routeSearchFragment, host.navController.currentDestination?.id)
        // single() fails the test if the nav host's child fragments hold no RouteSearchFragment,
        // or more than one, at this point.
        val search = host.childFragmentManager.fragments.filterIsInstance<RouteSearchFragment>().single()
        // The first slot of places is the route's start, so it must now carry the address the map
        // sheet showed.
        assertEquals("Marunouchi, Chiyoda, Tokyo", search.viewModel.places.first()?.name)
    }
}

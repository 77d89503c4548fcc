/*
 * One Robolectric test grants fine location, then opens route search with a place through
 * RouteSearchAction. It taps the place search's "now place" control and then its "nearby" control
 * to reach the nearby traffic screen, where it checks which spots are listed. It then taps a spot
 * and checks that it became the first place held by RouteSearchFragment's view model.
 */
package zallato.`fun`.myroute.view.fragment.map

import AppLauncher
import android.Manifest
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zallato.`66`.RouteSearchFragment
import zallato.`fun`.myroute.entity.PlaceInfo

@RunWith(RobolectricTestRunner::class)
class MainMapNearbyTrafficFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The place search's nearby row lists the transport spots around the user (who allowed the location), grouped by
     * type, the far ones left out; a tapped spot becomes the place searched for, here the route's start.
     */
    @Test
    fun theNearbyRowListsTheSpotsAroundAndATappedOneIsTheRoutesStart() {
        // The permission is granted on Robolectric's shadow application before the activity
        // starts, so the screen finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(RouteSearchAction(PlaceInfo("", "Bay Park", "35.626", "139.777")))
        AppLauncher.idle()
        AppLauncher.tap(activity, "Map search my spot now place")
        // Both taps match controls by visible text and must run in this order: the nearby control
        // is tapped only after the now-place control.
        AppLauncher.tap(activity, "Map search my spot nearby")
        assertEquals(R.id.mainMapNearbyTrafficFragment, host.navController.currentDestination?.id)
        val shown = AppLauncher.visibleText(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Train", "Central Station", "Bus", "Central Bus Stop", "Central Bike Port")))
        // containsAll only checks presence, so this separate assertion is what checks that the far
        // spot is left out.
        assertTrue(shown.toString(), "Market Station" !in shown)

        AppLauncher.tap(activity, "Central Bus Stop")
        assertEquals(R.id.routeSearchFragment, host.navController.currentDestination?.id)
        // single() fails unless exactly one RouteSearchFragment is among the host's children;
        // places.first() is the first slot, and the safe call allows that slot to be null.
        val search = host.childFragmentManager.fragments.filterIsInstance<RouteSearchFragment>().single()
        assertEquals("Central Bus Stop", search.viewModel.places.first()?.name)
    }
}

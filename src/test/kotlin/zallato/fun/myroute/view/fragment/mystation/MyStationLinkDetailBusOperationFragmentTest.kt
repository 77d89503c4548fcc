/*
 * Drives the bus operation screen of a station link under Robolectric. The test starts the app and
 * navigates to the screen with the map's action, then reads the visible text. It then taps a
 * direction and checks the route map's destination and arguments. The activity field is set at the
 * start of the test, and navController reads it on every access, so navController can only be used
 * after AppLauncher.start.
 */
package zallato.`fun`.myroute.view.fragment.mystation

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.map.support.ActionMapFragmentToLinkDetailBusOperationFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions

@RunWith(RobolectricTestRunner::class)
class MyStationLinkDetailBusOperationFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    /**
     * A getter, so each read looks up the first NavHostFragment of the current activity; first()
     * throws if the activity has none.
     */
    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /**
     * Opened as the map's bus stop sheet does for a stop that trains also serve, it lists the stop's bus lines only, with
     * their directions; a direction opens the line's bus route map from this stop.
     */
    @Test
    fun theStopsBusLinesShowAndADirectionOpensTheRouteMap() {
        activity = AppLauncher.start()
        navController.navigate(ActionMapFragmentToLinkDetailBusOperationFragment("1001", "Central", "102", "35.681", "139.767"))
        AppLauncher.idle()
        assertEquals(R.id.linkDetailBusOperationFragment, navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Central", "City Bus 7", "My station link destination: Castle Gate City Bus 7")))
        assertFalse(text.toString(), text.contains("Bay Line"))

        AppLauncher.tap(activity, "My station link destination: Castle Gate City Bus 7")
        assertEquals(R.id.bus_route_map_fragment, navController.currentDestination?.id)
        // The route map gets its options as a Parcelable argument under the key "options". The
        // expected value carries the action's "1001", "35.681" and "139.767", plus "B7-1", which
        // no argument of the action holds, and an empty last field.
        val options = navController.currentBackStackEntry?.arguments?.getParcelable<BusRouteMapOptions>("options")
        assertEquals(BusRouteMapOptions.OperationStatusOptions("35.681", "139.767", "1001", "B7-1", ""), options)
    }
}

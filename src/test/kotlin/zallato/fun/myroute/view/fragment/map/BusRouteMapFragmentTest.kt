/*
 * Robolectric tests that open BusRouteMapFragment through navigation actions and check both its
 * shown text and its view model. host finds the activity's navigation host, and shown finds the
 * map fragment among that host's children. The first test reaches the map from the link detail bus
 * operation screen and then steps to the next bus. The second test opens the map directly with
 * three kinds of options and checks the usage error each one sets. Each test starts a fresh
 * activity, and calls AppLauncher.idle after every navigation or tap before it reads any state.
 */
package zallato.`fun`.myroute.view.fragment.map

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.map.support.ActionMapFragmentToLinkDetailBusOperationFragment
import app.map.support.ActionRouteDetailToBusRouteMap
import app.navigation.args.ActionGlobalToBusRouteMapFragment
import app.route.search.RouteError
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.viewmodel.map.BusRouteMapOptions
import java.time.OffsetDateTime

@RunWith(RobolectricTestRunner::class)
class BusRouteMapFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * first() throws NoSuchElementException if the activity holds no NavHostFragment.
     */
    private fun host(activity: FragmentActivity) = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    /**
     * single() fails the test unless exactly one BusRouteMapFragment is among the host's children
     * when it is called; the second test relies on this after each of its three navigations.
     */
    private fun shown(activity: FragmentActivity) = host(activity).childFragmentManager.fragments.filterIsInstance<BusRouteMapFragment>().single()

    /**
     * A direction of the stop's bus line opens the line's buses toward it, one a page from the leading bus; the next
     * control shows the next bus and keeps it as the one followed.
     */
    @Test
    fun aStopsDirectionShowsItsBusesAndNextShowsTheFollowingBus() {
        val activity = AppLauncher.start() as FragmentActivity
        host(activity).navController.navigate(ActionMapFragmentToLinkDetailBusOperationFragment("1001", "Central", "102", "35.681", "139.767"))
        AppLauncher.idle()
        // The row is found by its visible text, so the idle before this call is needed for the
        // operation screen to show it.
        AppLauncher.tap(activity, "My station link destination: Castle Gate City Bus 7")
        AppLauncher.idle()
        assertEquals(R.id.bus_route_map_fragment, host(activity).navController.currentDestination?.id)
        // orEmpty turns a null response or a null list into an empty list, so the size check fails
        // cleanly instead of throwing; it also ensures that indices 0 and 1, read below, exist.
        val buses = shown(activity).busLocationResponse?.busLocationList.orEmpty()
        assertTrue(buses.size >= 3)
        val text = AppLauncher.visibleText(activity)
        // The expected strings are built from the response's own first bus, so the check follows
        // whatever the server returns rather than fixed values.
        assertTrue(text.toString(), "Bus route map bus: City Bus 7 ${buses[0].busNo} Castle Gate" in text)
        assertTrue(text.toString(), "Bus route map route: Central Castle Gate ${buses[0].depOnTime}" in text)

        AppLauncher.tap(activity, "Bus route map next")
        AppLauncher.idle()
        // After "next", the route line carries the second bus's departure time, and the view
        // model's lastText holds its busNo as the bus being followed.
        assertTrue("Bus route map route: Central Castle Gate ${buses[1].depOnTime}" in AppLauncher.visibleText(activity))
        assertEquals(buses[1].busNo, shown(activity).viewModel.lastText)
    }

    /**
     * A timetable departure finds its line through the operation's status; a route section that no bus line serves has no
     * bus locations, and an operation of no bus line can't be served: both leave the sheet hidden.
     */
    @Test
    fun eachOpenersOptionsReachTheirBusesOrSayWhyNot() {
        val activity = AppLauncher.start() as FragmentActivity
        // Navigates, idles, and returns the map fragment shown after that navigation, so each of
        // the three openings is checked on its own instance.
        fun open(directions: NavDirections): BusRouteMapFragment {
            host(activity).navController.navigate(directions)
            AppLauncher.idle()
            return shown(activity)
        }
        val departure = open(ActionGlobalToBusRouteMapFragment(BusRouteMapOptions.OperationOptions("B7-1001-2-390", "1001", OffsetDateTime.now())))
        assertEquals("Central", departure.busLocationResponse?.busLocationList?.first()?.destination)
        assertEquals(RouteError.None, departure.viewModel.usage.value)

        // This route-section opening gets NoServiceRouteError, leaves busLocationResponse null,
        // and never shows the next control.
        val route = open(ActionRouteDetailToBusRouteMap(BusRouteMapOptions.CheckLocationOptions(35.681, 139.767, "1-1", "2", null, null)))
        assertEquals(RouteError.NoServiceRouteError, route.viewModel.usage.value)
        assertTrue(route.busLocationResponse == null && "Bus route map next" !in AppLauncher.visibleText(activity))

        // This operation id differs from the first opening's id only in its first part, and the
        // opening gets ServiceNotAvailableError instead of None.
        val unknown = open(ActionGlobalToBusRouteMapFragment(BusRouteMapOptions.OperationOptions("L1-1001-1-390", "1001", OffsetDateTime.now())))
        assertEquals(RouteError.ServiceNotAvailableError, unknown.viewModel.usage.value)
    }
}

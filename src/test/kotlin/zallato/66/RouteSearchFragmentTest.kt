/*
 * Covers the route search screen opened to Bay Park the way the map's route button opens it,
 * shared by openToBayPark. The tests check three things: that the routes are listed and a tapped
 * route opens its detail, that Switch swaps start and goal and searches again, and that the date
 * sheet's Arrival choice changes the search type and the shown time.
 */
package zallato.`66`

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.map.support.RouteSearchAction
import app.route.StopPosition
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.entity.PlaceInfo

@RunWith(RobolectricTestRunner::class)
class RouteSearchFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** Opens the route search to Bay Park as the map's route button does (RouteSearchAction). */
    private fun openToBayPark(): Pair<FragmentActivity, NavHostFragment> {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(RouteSearchAction(PlaceInfo("", "Bay Park", "35.626", "139.777")))
        AppLauncher.idle()
        return activity to host
    }

    @Test
    fun theRoutesToThePlaceAreListedAndATappedRouteOpensItsDetail() {
        val (activity, host) = openToBayPark()
        val texts = AppLauncher.visibleText(activity)
        // Passing texts.toString() as the message prints every visible text if the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("Bay Park", "Bay Line", "Walk")))

        AppLauncher.tap(activity, "Bay Line")
        assertEquals(R.id.routeDetailFragment, host.navController.currentDestination?.id)
        val detail = AppLauncher.visibleText(activity).joinToString("\n")
        // Each stop name must appear in the joined detail text. contains on the joined string also
        // matches names inside longer lines.
        for (name in listOf("Central", "Market", "Harbor", "Bay Park")) assertTrue(detail, detail.contains(name))
    }

    @Test
    fun switchingSearchesFromTheGoalBackToTheStart() {
        val (activity, _) = openToBayPark()
        AppLauncher.tap(activity, "Switch")
        val texts = AppLauncher.visibleText(activity)
        // The goal is now the current location, searched again from Bay Park
        assertEquals(listOf("Bay Park", "Map search my spot now place"), texts.filterIndexed { i, _ -> i > 0 && texts[i - 1] in listOf("Route edit start", "Route edit goal") })
        assertTrue(texts.toString(), "Bay Line" in texts)
    }

    @Test
    fun theDateSheetsArrivalSearchesToArriveByThePickedTime() {
        val (activity, host) = openToBayPark()
        val search = host.childFragmentManager.fragments.filterIsInstance<RouteSearchFragment>().single()
        val date = search.viewModel.fieldsFlow.value.dateFieldsValue
        // The date row's label is rebuilt from the view model's current date fields in the same
        // "date (day) time" form, so the tap finds it without a hard-coded time.
        AppLauncher.tap(activity, "${date.date} (${date.day}) ${date.time}")
        assertEquals(R.id.searchDateBottomSheetDialog, host.navController.currentDestination?.id)

        AppLauncher.tap(activity, "Arrival")
        AppLauncher.tap(activity, "Set")
        assertEquals(R.id.routeSearchFragment, host.navController.currentDestination?.id)
        // The view model's search date now has the ARRIVAL stop position, and the next line checks
        // that the shown time text ends with "Arrival".
        assertEquals(StopPosition.ARRIVAL, search.viewModel.searchDate.value.type)
        assertTrue(search.viewModel.fieldsFlow.value.dateFieldsValue.time.endsWith("Arrival"))
        // The route list is shown again after the arrival search.
        assertTrue("Bay Line" in AppLauncher.visibleText(activity))
    }
}

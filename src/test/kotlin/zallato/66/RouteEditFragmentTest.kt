/*
 * Exercises the route edit screen reached from a route search to Bay Park. editTheRouteToBayPark
 * opens it and checks the landing destination, and routeEdit fetches the fragment from the nav
 * host's child fragments. The first test replaces the goal through the place search and follows
 * the edited route back to the route search, then checks the back stack. The second clears the
 * goal, then writes the nodes straight into the view model so that start and goal are equal, and
 * expects a conflict dialog instead of a search.
 */
package zallato.`66`

import AppLauncher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.map.support.RouteSearchAction
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ui.binding.CardActionsBinding
import zallato.`fun`.myroute.entity.PlaceInfo

@RunWith(RobolectricTestRunner::class)
class RouteEditFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The route search to Bay Park, its edit button tapped: the route edit of its start and goal. */
    private fun editTheRouteToBayPark(): Pair<FragmentActivity, NavHostFragment> {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(RouteSearchAction(PlaceInfo("", "Bay Park", "35.626", "139.777")))
        AppLauncher.idle()
        AppLauncher.tap(activity, "Route search edit button")
        // Asserting here makes every test fail at setup if the edit button leads anywhere other
        // than the route edit.
        assertEquals(R.id.routeEditFragment, host.navController.currentDestination?.id)
        return activity to host
    }

    private fun routeEdit(host: NavHostFragment) = host.childFragmentManager.fragments.filterIsInstance<RouteEditFragment>().single()

    @Test
    fun aGoalChosenInThePlaceSearchIsSearchedByTheRouteSearch() {
        val (activity, host) = editTheRouteToBayPark()
        val rows = AppLauncher.visibleText(activity)
        assertTrue(rows.toString(), rows.containsAll(listOf("Map search my spot now place", "Bay Park")))

        // Tapping the goal row's text opens the place search for that row.
        AppLauncher.tap(activity, "Bay Park")
        assertEquals(R.id.altaRixSearchFragment, host.navController.currentDestination?.id)
        // The search field is the platform SearchView's inner EditText, found by its framework id
        // name because it has no app id. getIdentifier returns 0 for an unknown name, and
        // requireViewById then throws.
        val field = activity.requireViewById<EditText>(activity.resources.getIdentifier("android:id/search_src_text", null, null))
        field.setText("market")
        // The IME search action stands in for the keyboard's search key that submits the query.
        // idle() runs between submitting and tapping a result.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppLauncher.idle()
        AppLauncher.tap(activity, "Market Station")
        assertEquals(R.id.routeEditFragment, host.navController.currentDestination?.id)
        assertTrue("Market Station" in AppLauncher.visibleText(activity))

        AppLauncher.tap(activity, "Search this route")
        assertEquals(R.id.routeSearchFragment, host.navController.currentDestination?.id)
        val search = host.childFragmentManager.fragments.filterIsInstance<RouteSearchFragment>().single()
        assertEquals(listOf("Map search my spot now place", "Market Station"), search.viewModel.places.map { it?.name })
        // The edited route replaces the route search it came from
        val stack = host.navController.currentBackStack.value.map { it.destination.id }
        assertEquals(1, stack.count { it == R.id.routeSearchFragment })
        assertFalse(R.id.routeEditFragment in stack)
    }

    @Test
    fun aClearedGoalDisablesTheSearchAndAGoalAtTheStartIsRefused() {
        val (activity, host) = editTheRouteToBayPark()
        val edit = routeEdit(host)
        // Read before the clear, so places[0] still holds the start node afterwards.
        val places = edit.routeEditViewModel.routeNodes.value
        val button = (edit.binding as CardActionsBinding).actionButton

        // The goal row's clear button
        edit.binding!!.root.requireViewById<RecyclerView>(R.id.list).getChildAt(2).requireViewById<View>(R.id.clear_bt).performClick()
        AppLauncher.idle()
        assertFalse(button.isEnabled)
        assertFalse("Bay Park" in AppLauncher.visibleText(activity))

        // The list is start, an empty middle slot, then the start again as goal. With a goal
        // present the button turns on again, yet the equal start and goal are only refused once
        // the search is tapped.
        edit.routeEditViewModel.routeNodes.value = listOf(places[0], null, places[0])
        AppLauncher.idle()
        assertTrue(button.isEnabled)
        AppLauncher.tap(activity, "Search this route")
        // A prefix match, because the shown dialog text goes on past these words.
        assertTrue(AppLauncher.visibleText(activity).any { it.startsWith("Dialog route edit dialog route conflict template") })
        // The edit is still on the back stack, so the refused search did not navigate away.
        assertTrue(host.navController.currentBackStack.value.any { it.destination.id == R.id.routeEditFragment })
    }
}

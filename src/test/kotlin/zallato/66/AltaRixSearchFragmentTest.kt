/*
 * Covers the place search opened from the route search's start field. searchTheStart reaches it
 * and returns the activity and nav host. search types a keyword into the SearchView's text field
 * and sends the keyboard's search action. The tests check the matches, the chosen place becoming
 * the route's first place, and the blank and no-match cases.
 */
package zallato.`66`

import AppLauncher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
class AltaRixSearchFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The route search to Bay Park, its start field tapped: the place search for the start. */
    private fun searchTheStart(): Pair<FragmentActivity, NavHostFragment> {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(RouteSearchAction(PlaceInfo("", "Bay Park", "35.626", "139.777")))
        AppLauncher.idle()
        // Tapping the start field label must open the place search.
        AppLauncher.tap(activity, "Map search my spot now place")
        assertEquals(R.id.altaRixSearchFragment, host.navController.currentDestination?.id)
        return activity to host
    }

    private fun search(activity: FragmentActivity, keyword: String) {
        // getIdentifier resolves the framework's SearchView text id from its full name. If it is
        // not found it returns 0, and requireViewById throws.
        val field = activity.requireViewById<EditText>(activity.resources.getIdentifier("android:id/search_src_text", null, null))
        field.setText(keyword)
        // Sends the search key action as the keyboard would; setting the text alone does not
        // submit it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppLauncher.idle()
    }

    @Test
    fun aKeywordsPlaceBecomesTheRoutesStart() {
        val (activity, host) = searchTheStart()
        // Before any keyword, the map pick and history options show.
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Map search my spot select map", "Map search my spot history")))

        search(activity, "market")
        val found = AppLauncher.visibleText(activity)
        // "market" must match both Market places but not Harbor Station.
        assertTrue(found.toString(), found.containsAll(listOf("Market Station", "Market Hall")) && "Harbor Station" !in found)

        AppLauncher.tap(activity, "Market Station")
        assertEquals(R.id.routeSearchFragment, host.navController.currentDestination?.id)
        val search = host.childFragmentManager.fragments.filterIsInstance<RouteSearchFragment>().single()
        // The picked place becomes the first entry of the route search's places.
        assertEquals("Market Station", search.viewModel.places.first()?.name)
    }

    @Test
    fun aBlankKeywordIsNotSearchedAndOneThatMatchesNothingSaysSo() {
        val (activity, _) = searchTheStart()
        // A keyword of spaces only leaves the idle options up and shows no no-match message.
        search(activity, "   ")
        val idle = AppLauncher.visibleText(activity)
        assertTrue(idle.toString(), "Map search my spot select map" in idle && "No place matches this keyword." !in idle)

        search(activity, "volcano")
        // A keyword with no match shows the no-match message.
        assertTrue("No place matches this keyword." in AppLauncher.visibleText(activity))
    }
}

/*
 * Checks the my-station list. Each test first sets the server's saved stations and then opens the
 * list. saved deletes every saved station through the REST API and adds the given ones through the
 * repository, so a test sees only its own stations. open then starts the app and navigates to the
 * list. component is read from the application again on each use.
 */
package zallato.`fun`.myroute.feature.mystation.view.fragment.mystation

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class MyStationListFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Set by open and read through navController. Using navController before open throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    private val component get() = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2

    /** The user's saved stations on the server are these lines (node, line, direction), in this order. */
    private fun saved(vararg stations: Triple<String, String, String>) = runBlocking {
        val api = component.restApi.get()
        // Runs inside runBlocking, so the deletes and adds finish before the screen opens. Each
        // saved station is deleted by its id, and id!! throws for a station without one. Called
        // with no arguments, as in the empty test, this leaves nothing saved.
        api.withRetry { getSavedInfoList() }.myStations.orEmpty().forEach { station -> api.withRetry { deleteMyStationInfo(station.id!!) } }
        // Each Triple is (node, line, direction). It is passed to addMyStation after a leading
        // "0", in the order line, node, direction.
        stations.forEach { (node, line, direction) -> component.myStationRepository.get().addMyStation("0", line, node, direction) }
    }

    /** Opens the my-station list as the home's add tap does (MyStationNavigator.navigateToAdd). */
    private fun open(): List<String> {
        AppPreference().isGoToWalkThroughPage = false
        activity = AppLauncher.start()
        navController.navigate(R.id.MyStationListFragment)
        AppLauncher.idle()
        return AppLauncher.visibleText(activity)
    }

    /** The saved stations show with their lines; a station's tap opens its timetable. */
    @Test
    fun theSavedStationsShowAndOneOpensItsTimetable() {
        // Node 1002 on L1 and node 2001 on B7; the next check expects the list to show their names
        // and lines.
        saved(Triple("1002", "L1", "2"), Triple("2001", "B7", "2"))
        val text = open()
        assertTrue(text.toString(), text.containsAll(listOf("Harbor", "Bay Line", "Castle Gate", "City Bus 7")))
        AppLauncher.tap(activity, "Castle Gate")
        assertEquals(R.id.timetableFragment, navController.currentDestination?.id)
        // The timetable receives the tapped station's node, 2001, as its nodeId argument.
        assertEquals("2001", navController.currentBackStackEntry?.arguments?.getString("nodeId"))
    }

    /** With no station saved the list says so, and it offers no sorting. */
    @Test
    fun withNoSavedStationTheListSaysSo() {
        saved()
        val text = open()
        assertTrue(text.toString(), text.containsAll(listOf("Mystation list empty text1", "Mystation list add button")))
        // The sort entry, found by its label, must be absent while the list is empty.
        assertFalse(text.toString(), text.contains("Mystation sort discription"))
    }
}

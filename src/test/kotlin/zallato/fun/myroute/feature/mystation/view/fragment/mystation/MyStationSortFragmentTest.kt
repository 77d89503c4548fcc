/*
 * Checks the my-station sort screen against the server's saved list. openSort empties the saved
 * stations, saves two in a known order, starts the app, opens the list and taps its sort entry.
 * savedNames reads the server's order back. The move test expects the new order to reach the
 * server only on done; the delete test expects a delete to reach it at once.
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
class MyStationSortFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /**
     * Taken from the application's component again on each use.
     */
    private val api get() = ((RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2).restApi.get()

    /** The names of the saved stations on the server, in their order. */
    private fun savedNames() = runBlocking { api.withRetry { getSavedInfoList() }.myStations.orEmpty().map { it.nodeName } }

    /** Saves Harbor's and Castle Gate's lines, then opens the sort screen from the list's sort button. */
    private fun openSort(): List<String> {
        runBlocking {
            // Empties the server's list first, so stations left by an earlier test cannot change
            // the order; id!! throws for a station without an id.
            api.withRetry { getSavedInfoList() }.myStations.orEmpty().forEach { api.withRetry { deleteMyStationInfo(it.id!!) } }
            val repository = ((RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2).myStationRepository.get()
            // Node 1002 on L1 is added before node 2001 on B7, so the server lists Harbor and then
            // Castle Gate. Both tests start from this order.
            repository.addMyStation("0", "L1", "1002", "2")
            repository.addMyStation("0", "B7", "2001", "1")
        }
        AppPreference().isGoToWalkThroughPage = false
        activity = AppLauncher.start()
        navController.navigate(R.id.MyStationListFragment)
        AppLauncher.idle()
        AppLauncher.tap(activity, "Mystation sort discription")
        assertEquals(R.id.MyStationSortFragment, navController.currentDestination?.id)
        return AppLauncher.visibleText(activity)
    }

    /** Moving the first station down and tapping done saves the new order on the server. */
    @Test
    fun aMovedStationsOrderIsSavedOnDone() {
        val text = openSort()
        // indexOf returns -1 for a missing name. A missing Harbor falls outside the range, and a
        // missing Castle Gate makes the range empty, so this check proves both names show and
        // Harbor comes first.
        assertTrue(text.toString(), text.indexOf("Harbor") in 0 until text.indexOf("Castle Gate"))
        // Only one ↓ is tapped, and the test expects it to be Harbor's, which with two rows puts
        // Harbor last.
        AppLauncher.tap(activity, "↓")
        val moved = AppLauncher.visibleText(activity)
        assertTrue(moved.toString(), moved.indexOf("Castle Gate") in 0 until moved.indexOf("Harbor"))
        // After the move but before done, the server still holds the old order.
        assertEquals(listOf("Harbor", "Castle Gate"), savedNames())
        AppLauncher.tap(activity, "Mystation srot complete")
        assertEquals(listOf("Castle Gate", "Harbor"), savedNames())
    }

    /** A station's delete (the last row's) removes it from the screen and from the server. */
    @Test
    fun aDeletedStationLeavesTheListAndTheServer() {
        openSort()
        AppLauncher.tap(activity, "Dialog delete button")
        assertFalse(AppLauncher.visibleText(activity).contains("Castle Gate"))
        // This is checked right after the tap, with no done, so the delete must reach the server
        // at once.
        assertEquals(listOf("Harbor"), savedNames())
    }
}

/*
 * Checks the home's my-station panel and two ways of leaving the home. Tests with saved stations
 * write nodes, links and stations through the app's favorite DAO before AppLauncher.start, so the
 * home has them when it first shows. The payment test works differently: it leaves a result in the
 * home's saved state while another screen is on top, then pops back to the home. Each test clears
 * the walk-through flag first.
 */
package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import app.di5.AppComponent2
import app.prefs.AppPreference
import app.route.model.Link
import app.route.model.MyStation
import app.route.model.StationNode
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.toyota.myroute.R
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
class BrivoZoFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** A returning user's saved stations show on the home's my-station panel: the first, then all once it is expanded. */
    @Test
    fun showsTheSavedStations() {
        // Set before AppLauncher.start so that the flag is already in place when the app launches.
        AppPreference().isGoToWalkThroughPage = false
        // The DAO comes from the application's component holder; the cast to AppComponent2 fails
        // if the holder holds another component type.
        val dao = ((RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2).favoriteDao.get()
        // runBlocking waits for the DAO's suspend inserts to finish, so the rows exist before the
        // app starts.
        runBlocking {
            dao.insertNodes(arrayOf(StationNode("N1", "Central"), StationNode("N2", "Harbor")))
            dao.insertLinks(arrayOf(Link("L1", "Loop line", null, "10", null), Link("L2", "Harbor bus", null, "20", null)))
            // Each MyStation names a node and a link inserted just above: N1 with L1, N2 with L2.
            dao.insertStationsNotDeleteBusLocationInfo(arrayOf(
                MyStation(1, "N1", "Central", "L1", "Loop line", "up", null, "10", 1),
                MyStation(2, "N2", "Harbor", "L2", "Harbor bus", "up", null, "20", 2),
            ))
        }
        val activity = AppLauncher.start()
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Central", "Loop line")))
        // Before the panel is expanded only the first station shows, so the second station's line
        // must be absent.
        assertFalse(AppLauncher.visibleText(activity).contains("Harbor bus"))
        AppLauncher.tap(activity, "More symbol")
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Central", "Harbor", "Harbor bus")))
    }

    /** A payment that comes back to the home with its result opens the Benefits tab (the home's PAYMENTS_BACK_RESULT listener). */
    @Test
    fun aPaymentBackAtTheHomeOpensTheBenefits() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start()
        val navController = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().navController
        AppLauncher.open(activity, "selectRegionFragment")
        // The result goes on the entry below selectRegionFragment, the home, before the pop, so
        // the home finds PAYMENTS_BACK_RESULT set when it returns.
        navController.previousBackStackEntry!!.savedStateHandle["PAYMENTS_BACK_RESULT"] = true
        navController.popBackStack()
        AppLauncher.idle()
        // The Benefits tab is checked through the parent graph of the current destination,
        // benefit_navigation, rather than a single destination id.
        assertEquals(R.id.benefit_navigation, navController.currentDestination?.parent?.id)
    }

    /** A tap on the home's saved station opens its timetable. */
    @Test
    fun aStationTapOpensItsTimetable() {
        AppPreference().isGoToWalkThroughPage = false
        val dao = ((RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2).favoriteDao.get()
        runBlocking {
            dao.insertNodes(arrayOf(StationNode("1001", "Central")))
            dao.insertLinks(arrayOf(Link("L1", "Bay Line", null, "10", null)))
            // Only one station is saved, so the text "Central" names a single row to tap.
            dao.insertStationsNotDeleteBusLocationInfo(arrayOf(MyStation(1, "1001", "Central", "L1", "Bay Line", "1", null, "10", 1)))
        }
        val activity = AppLauncher.start()
        AppLauncher.tap(activity, "Central")
        val navController = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().navController
        assertEquals(R.id.timetableFragment, navController.currentDestination?.id)
    }
}

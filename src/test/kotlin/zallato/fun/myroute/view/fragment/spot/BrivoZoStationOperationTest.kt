/*
 * Checks that the home gets line operation info for saved train stations, both when a station is
 * saved while the home shows and again on the minute tick. homeWithASavedTrainStation starts the
 * app first and inserts the station afterwards, so the home has to react to the new row. The tests
 * then read the home view model's myStationFlow, a map keyed by link id whose values are cast to
 * TrainOperationInfo.
 */
package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.prefs.AppPreference
import app.route.model.Link
import app.route.model.MyStation
import app.route.model.StationNode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

@RunWith(RobolectricTestRunner::class)
class BrivoZoStationOperationTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** A train station saved while the home shows gets its line's operation from the server, which reports the line delayed. */
    @Test
    fun savedTrainStationGetsItsLinesOperation() {
        val home = homeWithASavedTrainStation()
        // The cast fails if the entry for L1 is of another type, and the !!-free access yields
        // null, also failing the cast, if L1 was never fetched.
        assertTrue((home.viewModel.myStationFlow.value["L1"] as TrainOperationInfo).delayJudgment)
    }

    /** The minute tick reaches the receiver that the home registers, which fetches its train stations' operations again. */
    @Test
    fun minuteTickRefetchesTheStationsOperations() {
        val home = homeWithASavedTrainStation()
        assertEquals(setOf("L1"), home.viewModel.myStationFlow.value.keys)
        // Emptied so that any later L1 entry can only come from the refetch that the tick
        // triggers.
        home.viewModel.myStationFlow.value = emptyMap()

        // The test itself sends ACTION_TIME_TICK, and Robolectric delivers it to the receiver the
        // home registered.
        home.requireActivity().sendBroadcast(Intent(Intent.ACTION_TIME_TICK))
        AppLauncher.idle()
        assertTrue((home.viewModel.myStationFlow.value["L1"] as TrainOperationInfo).delayJudgment)
    }

    private fun homeWithASavedTrainStation(): BrivoZoFragment {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // The home is the host's primary navigation fragment; the cast fails if another screen is
        // current.
        val home = host.childFragmentManager.primaryNavigationFragment as BrivoZoFragment
        val dao = ((RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2).favoriteDao.get()
        runBlocking {
            dao.insertNodes(arrayOf(StationNode("N1", "Central")))
            dao.insertLinks(arrayOf(Link("L1", "Loop line", null, "10", null)))
            dao.insertStationsNotDeleteBusLocationInfo(arrayOf(MyStation(1, "N1", "Central", "L1", "Loop line", "up", null, "10", 1)))
        }
        // Idled after the insert so the home can pick up the new station and its operation before
        // the fragment is returned.
        AppLauncher.idle()
        return home
    }
}

/*
 * Covers a station's facility detail and its save into collection groups. openSaveSheet opens the
 * detail for a fixed station, keeps its text and opens the save sheet. returnWithCreatedGroups
 * then places group ids in the detail's saved state and pops the sheet, as group creation does on
 * return. The tests compare the saved count text before and after.
 */
package zallato.`66`

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.map.support.RouteDetailUtils
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.map.Facility

@RunWith(RobolectricTestRunner::class)
class FacilityDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * A train station fixture with ids and coordinates as strings; most optional fields are null.
     */
    private val station = Facility("1001", "35.681", "139.767", Facility.TYPE_TRAIN_STATION, "Central", description = "",
        msgList = null, sourceType = "1", imgUrl = null, avlCycle = null, avlParking = null, reserveUrl = null, stationInfoList = null)

    /** Opens the station's detail as the map sheet's facility row does, then its save sheet; the detail's text. */
    private fun openSaveSheet(): Triple<FragmentActivity, NavHostFragment, List<String>> {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // Builds the same navigation action that the map sheet's facility row uses.
        host.navController.navigate(RouteDetailUtils.facilityDetailAction(station))
        AppLauncher.idle()
        // Text is read before Save, so it holds the saved count before any change.
        val text = AppLauncher.visibleText(activity)
        AppLauncher.tap(activity, "Save")
        assertEquals(R.id.myCollectionGroupBottomSheetFragment, host.navController.currentDestination?.id)
        return Triple(activity, host, text)
    }

    /** Comes back from the sheet's group creation with the new group's ids, which the facility is saved into. */
    private fun returnWithCreatedGroups(activity: FragmentActivity, host: NavHostFragment, ids: List<String>): List<String> {
        // The result must be written while the detail is still on the back stack;
        // getBackStackEntry throws otherwise. Popping the sheet afterwards lets the detail read
        // "GroupCreated".
        host.navController.getBackStackEntry(R.id.facilityDetailFragment).savedStateHandle["GroupCreated"] = ids
        host.navController.popBackStack()
        AppLauncher.idle()
        return AppLauncher.visibleText(activity)
    }

    @Test
    fun theStationShowsItsLinesAndIsSavedIntoACreatedGroup() {
        val (activity, host, text) = openSaveSheet()
        // The station's train lines with their directions (not its bus), and the lists that hold it
        assertTrue(text.toString(), "Bay Line" in text && "For Harbor" in text && "City Bus 7" !in text && "Saved in 0 lists" in text)
        // Saving into the created group "g2" raises the count from 0 to 1.
        assertTrue("Saved in 1 lists" in returnWithCreatedGroups(activity, host, listOf("g2")))
    }

    @Test
    fun aSaveIntoAGroupThatTheServerDoesNotHoldIsRefusedWithItsMessage() {
        val (activity, host, before) = openSaveSheet()
        val text = returnWithCreatedGroups(activity, host, listOf("g9"))
        // The server's message names the group "g9", and the saved count line is still the one
        // shown before.
        assertTrue(text.toString(), text.any { "no group [g9]" in it } && before.first { it.startsWith("Saved in") } in text)
    }
}

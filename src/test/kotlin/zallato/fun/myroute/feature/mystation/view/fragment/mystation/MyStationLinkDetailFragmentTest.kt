package zallato.`fun`.myroute.feature.mystation.view.fragment.mystation

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.mystation.ui2.ActionMyStationSearchFragmentToLinkDetailFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyStationLinkDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** Opens the link detail as the station search's tap does, for the station's node and transport type. */
    private fun open(nodeId: String, name: String, trsType: String): List<String> {
        activity = AppLauncher.start()
        navController.navigate(ActionMyStationSearchFragmentToLinkDetailFragment(nodeId, name, trsType))
        AppLauncher.idle()
        assertEquals(R.id.MyStationLinkDetailFragment, navController.currentDestination?.id)
        return AppLauncher.visibleText(activity)
    }

    /** A train station lists its train lines with their directions (not its bus line); a direction opens that line's timetable. */
    @Test
    fun theStationsLinesShowAndADirectionOpensItsTimetable() {
        val text = open("1001", "Central", "10")
        assertTrue(text.toString(), text.containsAll(listOf("Bay Line", "My station link destination: Harbor Bay Line", "My station link destination: Central Bay Line")))
        assertFalse(text.toString(), text.contains("City Bus 7"))
        AppLauncher.tap(activity, "My station link destination: Harbor Bay Line")
        assertEquals(R.id.timetableFragment, navController.currentDestination?.id)
        assertEquals("1", navController.currentBackStackEntry?.arguments?.getString("direction"))
    }

    /** A station that the server doesn't know lists no line, and the screen stays open. */
    @Test
    fun anUnknownStationListsNoLine() {
        val text = open("9999", "Nowhere", "10")
        assertTrue(text.toString(), text.contains("Mystation link detail title"))
        assertFalse(text.toString(), text.any { it.startsWith("My station link destination") })
    }
}

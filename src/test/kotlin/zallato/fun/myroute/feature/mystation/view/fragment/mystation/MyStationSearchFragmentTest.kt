/*
 * Checks the station search that opens from the my-station list's add button. It checks the first
 * list of stations, types into the header input to narrow it, and taps a station to reach its link
 * detail. Each step calls AppLauncher.idle and then checks the destination or the visible texts.
 */
package zallato.`fun`.myroute.feature.mystation.view.fragment.mystation

import AppLauncher
import android.app.Activity
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyStationSearchFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Set at the start of the test, before navController reads it; navController is a getter, so
     * it finds the controller again on each use.
     */
    private lateinit var activity: Activity

    private val navController get() = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** The my-station list's add button opens the search, which lists the stations nearest first; a typed name narrows them, and a station's tap opens its lines. */
    @Test
    fun theSearchListsStationsAndAStationOpensItsLines() {
        AppPreference().isGoToWalkThroughPage = false
        activity = AppLauncher.start()
        navController.navigate(R.id.MyStationListFragment)
        AppLauncher.idle()
        AppLauncher.tap(activity, "Mystation list add button")
        assertEquals(R.id.myStationSearchFragment, navController.currentDestination?.id)
        val nearby = AppLauncher.visibleText(activity)
        assertTrue(nearby.toString(), nearby.containsAll(listOf("Central", "Harbor", "Castle Gate")))

        // The text is set directly on the header's EditText. The test expects the lower-case
        // "cast" to match Castle Gate and Harbor to drop out.
        activity.findViewById<EditText>(R.id.commonHeaderInput)!!.setText("cast")
        AppLauncher.idle()
        val found = AppLauncher.visibleText(activity)
        assertTrue(found.toString(), found.contains("Castle Gate"))
        assertFalse(found.toString(), found.contains("Harbor"))

        AppLauncher.tap(activity, "Castle Gate")
        assertEquals(R.id.MyStationLinkDetailFragment, navController.currentDestination?.id)
        // City Bus 7 must show on the link detail that Castle Gate's tap opens.
        assertTrue(AppLauncher.visibleText(activity).contains("City Bus 7"))
    }
}

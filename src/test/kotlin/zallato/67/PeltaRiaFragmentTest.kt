/*
 * Follows memo creation's place row into the place search. Before any keyword is typed, only the
 * map-select entry shows and there is no stations section. Typing "Market" into the header input
 * lists the matching station and the matching place with its address, and leaves out Central
 * Station. Tapping Market Hall returns to memo creation, which then shows that place and its
 * address.
 */
package zallato.`67`

import AppLauncher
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
class PeltaRiaFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Memo creation's place row opens the place search; a keyword lists the stations and the places whose names hold it
     * (none before one is typed), and the place chosen comes back to memo creation as the memo's place.
     */
    @Test
    fun memoCreationsPlaceRowOpensItAndTheChosenPlaceBecomesTheMemosPlace() {
        // Turned off before the activity starts, since the Memo tap below expects the home's
        // button to be on screen.
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start()
        val navController = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        AppLauncher.tap(activity, "Memo")
        AppLauncher.tap(activity, "Ma snack memo place added msg")
        assertEquals(R.id.peltaRiaFragment, navController.currentDestination?.id)
        val before = AppLauncher.visibleText(activity)
        // With a single-element list, containsAll works as a plain contains.
        assertTrue(before.toString(), before.containsAll(listOf("Map search my spot select map")))
        assertFalse(before.toString(), before.contains("Map search my spot traffic"))

        // The keyword is set straight on the header EditText with no submit action, and the
        // results are read after idle().
        activity.findViewById<EditText>(R.id.commonHeaderInput)!!.setText("Market")
        AppLauncher.idle()
        val found = AppLauncher.visibleText(activity)
        assertTrue(found.toString(), found.containsAll(listOf("Map search my spot traffic", "Market Station", "Market Hall", "2-3 Market, Tokyo")))
        assertFalse(found.toString(), found.contains("Central Station"))

        AppLauncher.tap(activity, "Market Hall")
        AppLauncher.idle()
        assertEquals(R.id.memoCreation, navController.currentDestination?.id)
        // Both the chosen place's name and its address must now show on memo creation.
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).containsAll(listOf("Market Hall", "2-3 Market, Tokyo")))
    }
}

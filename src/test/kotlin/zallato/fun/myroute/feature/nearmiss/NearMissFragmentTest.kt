/*
 * Opens the near-miss screen the way the home's section does. It takes the single BrivoZoFragment
 * under the NavHostFragment, builds a BrivoZoCallback on it and invokes it with a
 * NearMissAndShelterInfo. Then it checks the destination and that the screen's title and area
 * names show.
 */
package zallato.`fun`.myroute.feature.nearmiss

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.banner.NearMissAndShelterInfo
import app.fragment2.BrivoZoCallback
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

@RunWith(RobolectricTestRunner::class)
class NearMissFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The home's near-miss card (its section's callback) opens the near-miss screen with its areas. */
    @Test
    fun theHomesNearMissCardOpensTheAreas() {
        // Set before AppLauncher.start, so the preference already holds false when the app starts.
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val home = host.childFragmentManager.fragments.filterIsInstance<BrivoZoFragment>().single()
        // The info carries "nearMiss" with empty strings and 0 in its other fields, and the next
        // check expects this call to reach nearMissFragment.
        BrivoZoCallback(home, 6).invoke(NearMissAndShelterInfo("nearMiss", "", "", "", 0))
        AppLauncher.idle()
        assertEquals(R.id.nearMissFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        // The area names 北海道 and 沖縄 must show together with the title.
        assertTrue(text.toString(), text.containsAll(listOf("Near miss title", "北海道", "沖縄")))
    }
}

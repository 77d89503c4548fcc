package zallato.`fun`.myroute.view.fragment.spot

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrivoZoSectionsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private fun home(): Pair<FragmentActivity, NavHostFragment> {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        AppLauncher.idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
    }

    /** The home shows the area's sections from the stand-in server: the pick-up row's stamp rally and events, and the features' tabs. */
    @Test
    fun showsTheSectionsAndTheStampRallyBannerOpensTheRally() {
        val (activity, host) = home()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Pick up", "Stamp rally", "Ramen festival", "Watch", "Eat")))
        AppLauncher.tap(activity, "Stamp rally")
        assertEquals(R.id.stampRallyFragment, host.navController.currentDestination?.id)
    }
}

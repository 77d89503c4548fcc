package zallato.`fun`.myroute.app

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import app.prefs.AppPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The host creates the manifest's application, launches the launcher activity, and the first run shows the walk-through
     * with the terms to agree to that it loaded from the (stand-in) server.
     */
    @Test
    fun startsAtTheWalkThroughOnFirstRun() {
        assertTrue(RuntimeEnvironment.getApplication() is MyrouteApplication)
        val activity = AppLauncher.start()
        assertTrue(activity is MainActivity)
        val host = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.walkThrough, host.navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Terms of use", "Privacy policy")))
    }

    /**
     * A returning user (walk-through done) starts at the home: its fragment, its memo button, and the unread notice that the
     * home loads from the (stand-in) server as it opens; its first view's count, and the area list that the benefits header's
     * region select then lists on its first opening.
     */
    @Test
    fun startsAtTheHomeOnALaterRun() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start()
        val host = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.spotFragmentRenewal, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is BrivoZoFragment)
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Memo", "Maintenance on Sunday night")))
        // The home's first view counts the outing top's visits, which the outing popup reads.
        assertEquals(1, AppPrefs.sharedPreferences.getInt("OUTING_INFORMATION", 0))
        // The home loaded the area list as it opened, so the benefits header's region select lists it on its first opening.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Tokyo")
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Kanto", "Kansai")))
    }
}

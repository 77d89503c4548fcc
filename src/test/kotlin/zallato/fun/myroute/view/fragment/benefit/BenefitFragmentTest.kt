package zallato.`fun`.myroute.view.fragment.benefit

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BenefitFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The bottom navigation's benefits item opens the benefit tab: its header (area, my tickets) and its tabs. */
    @Test
    fun bottomNavigationOpensTheBenefitsTab() {
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        val host = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.salesFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf(
            "Benefit area name default", "Benefit my ticket (0)",
            "Benefit transportation ticket", "Benefit transportation reserve", "Benefit shop institution",
        )))
    }

    /**
     * The header's area title opens the region select; the app's area list, fetched there from the server, lists on the
     * next opening; a prefecture opens its areas, and the picked area closes the screen and names the header.
     */
    @Test
    fun theAreaTitleOpensTheRegionSelectAndThePickedAreaNamesTheHeader() {
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit area name default")
        assertTrue(AppLauncher.visibleText(activity).contains("Benefit select region"))
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit area name default")
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Kanto", "tokyo-to", "Kansai", "osaka-fu")))
        assertTrue("Osaka" !in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "osaka-fu")
        AppLauncher.tap(activity, "Osaka")
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.salesFragment, host.navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).contains("Osaka"))
    }
}

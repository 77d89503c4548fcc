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

    /** The bottom navigation's benefits item opens the benefit tab: its header (the area its tickets page loads, my tickets) and its tabs. */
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
            "Tokyo", "Benefit my ticket (3)",
            "Benefit transportation ticket", "Benefit transportation reserve", "Benefit shop institution",
        )))
    }

    /**
     * The header's area title opens the region select, which lists the regions the tickets page loaded; a prefecture opens
     * its areas, and the picked area closes the screen, names the header and the tickets page lists its tickets.
     */
    @Test
    fun theAreaTitleOpensTheRegionSelectAndThePickedAreaNamesTheHeader() {
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Tokyo")
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Benefit select region", "Kanto", "tokyo-to", "Kansai", "osaka-fu")))
        assertTrue("Osaka" !in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "osaka-fu")
        AppLauncher.tap(activity, "Osaka")
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.salesFragment, host.navController.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Osaka", "Loop line pass")))
    }

    /** The region select opened before any screen has loaded the regions lists them once its own fetch answers. */
    @Test
    fun theRegionSelectOpenedFirstListsTheRegionsItFetches() {
        val activity = AppLauncher.start()
        AppLauncher.open(activity, "selectRegionFragment")
        AppLauncher.settle(activity)
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).containsAll(listOf("Kanto", "Kansai")))
    }

    /**
     * The tickets page lists the tickets for sale in the area the server picks (its sub-category tabs narrow them), and a
     * tapped ticket opens its detail.
     */
    @Test
    fun theTicketsPageListsTheAreasTicketsAndATapOpensItsDetail() {
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Tokyo", "Day pass", "Sightseeing", "Metro 24-hour ticket", "Bus day pass", "Bay cruise")))
        assertTrue(text.toString(), "Loop line pass" !in text)
        AppLauncher.tap(activity, "Sightseeing")
        assertTrue("Metro 24-hour ticket" !in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Bay cruise")
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.ticketDetailFragment, host.navController.currentDestination?.id)
    }
}

package zallato.`fun`.myroute.view.fragment.map

import AppLauncher
import android.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import zallato.`fun`.myroute.data.entity.map.Facility
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainMapFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The bottom navigation's map item opens the map tab, its layout bound (MainMapBinding) with the search field shown and
     * the map base (BaseMapFragment) with its view in the map container.
     */
    @Test
    fun bottomNavigationOpensTheMapTabWithItsSearchField() {
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.mapFragment
        AppLauncher.idle()
        val host = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.mapFragment, host.navController.currentDestination?.id)
        val map = host.childFragmentManager.primaryNavigationFragment as MainMapFragment
        assertTrue(map.binding!!.searchView.isShown)
        assertNotNull(map.mapFragment!!.view)
    }

    /**
     * The map tab's category row shows the transport categories of the stand-in server's map top, and a tap on one searches
     * that category's facilities around the position: the pins of the bike ports near the default location.
     */
    @Test
    fun aCategoryTapLoadsThatCategorysFacilities() {
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.mapFragment
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Train", "Bike share")))
        AppLauncher.tap(activity, "Bike share")
        val map = (activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().childFragmentManager.primaryNavigationFragment as MainMapFragment
        assertEquals(listOf("Central Bike Port", "Harbor Bike Port"), map.viewModel.trafficFlow.value!!.map { (it.data as Facility).name })
    }
}

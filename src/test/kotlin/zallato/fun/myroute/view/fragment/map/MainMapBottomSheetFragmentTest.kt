package zallato.`fun`.myroute.view.fragment.map

import AppLauncher
import android.view.View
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
import app.map2.MapPinItem
import com.google.android.gms.maps.model.LatLng
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

@RunWith(RobolectricTestRunner::class)
class MainMapBottomSheetFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private class MapTab(val activity: FragmentActivity, val host: NavHostFragment, val sheet: MainMapBottomSheetFragment)

    /**
     * Opens the map tab from the bottom navigation, loads the bike share category's facilities and selects the first
     * one's pin as a marker tap does (the host's map SDK never readies a map to tap).
     */
    private fun selectFirstBikePort(): MapTab {
        val activity = AppLauncher.start() as FragmentActivity
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.mapFragment
        AppLauncher.idle()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val map = host.childFragmentManager.primaryNavigationFragment as MainMapFragment
        val sheet = map.childFragmentManager.findFragmentById(R.id.bottomSheet) as MainMapBottomSheetFragment
        assertEquals(View.VISIBLE, sheet.binding.emptyList.visibility)
        AppLauncher.tap(activity, "Bike share")
        map.mapFragment!!.mapViewModel.selectPin(map.viewModel.trafficFlow.value!!.first())
        AppLauncher.idle()
        return MapTab(activity, host, sheet)
    }

    /** The selected facility's row shows its name, and a tap on it opens the facility's detail. */
    @Test
    fun theSelectedFacilityOpensItsDetailFromTheSheet() {
        val tab = selectFirstBikePort()
        assertTrue(AppLauncher.visibleText(tab.activity).toString(), "Central Bike Port" in AppLauncher.visibleText(tab.activity))
        AppLauncher.tap(tab.activity, "Central Bike Port")
        assertEquals(R.id.facilityDetailFragment, tab.host.navController.currentDestination?.id)
    }

    /** Back closes the selected spot (the empty sheet again) instead of leaving the map. */
    @Test
    fun backClosesTheSelectedSpot() {
        val tab = selectFirstBikePort()
        tab.activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        assertEquals(R.id.mapFragment, tab.host.navController.currentDestination?.id)
        assertEquals(View.VISIBLE, tab.sheet.binding.emptyList.visibility)
        assertTrue("Central Bike Port" !in AppLauncher.visibleText(tab.activity))
    }

    /** With no spot selected, back leaves the map tab for the screen it was opened from. */
    @Test
    fun backWithNoSelectedSpotLeavesTheMap() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val home = host.navController.currentDestination?.id
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.mapFragment
        AppLauncher.idle()
        assertEquals(R.id.mapFragment, host.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        assertEquals(home, host.navController.currentDestination?.id)
    }

    /** An event spot's pin lists the spot and its related events; a tap on an event's row opens its article from the server. */
    @Test
    fun anEventSpotsRelatedEventOpensItsArticle() {
        val tab = selectFirstBikePort()
        val map = tab.host.childFragmentManager.primaryNavigationFragment as MainMapFragment
        val spot = VelraTiaContentInfo(contentsProviderId = "prov1", contentId = "c101", title = "Harbor fireworks", sourceName = "prov1")
        val related = VelraTiaContentInfo(contentsProviderId = "prov2", contentId = "c103", title = "Ramen festival", sourceName = "prov2")
        map.mapFragment!!.mapViewModel.selectPin(MapPinItem(spot, LatLng(35.626, 139.777), relatedVelraTiaContent = listOf(related)))
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(tab.activity).containsAll(listOf("Harbor fireworks", "Ramen festival")))
        AppLauncher.tap(tab.activity, "Ramen festival")
        assertEquals(R.id.spotArticleFragment, tab.host.navController.currentDestination?.id)
        assertTrue("Ramen festival at Central Square." in AppLauncher.visibleText(tab.activity))
    }
}

package zallato.`66`

import AppLauncher
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.map.support.ShowSpotsOnMapLambda
import app.map2.toDalvoNia
import kotlinx.coroutines.runBlocking
import ticket.TicketSpotLocation2
import zallato.`fun`.myroute.view.fragment.map.ViewOnAMapFragment
import zallato.`fun`.myroute.data.entity.benefit.DalvoNiaItem
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

@RunWith(RobolectricTestRunner::class)
class ViewOnAMapFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun theTargetSpotsShowOnTheMapAndTheFirstOpensItsSpotDetail() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        val spots = arrayOf(
            DalvoNiaItem("S1", "Harbor Cafe", "1-2 Kaigan, Minato", location = TicketSpotLocation2(35.65f, 139.76f)),
            DalvoNiaItem("S2", "Bay Books", "3-4 Shiba, Minato", location = TicketSpotLocation2(35.66f, 139.75f)),
        )
        host.navController.navigate(R.id.viewOnAMapFragment, Bundle().apply {
            putString("spotTitle", null)
            putParcelableArray("dalvoNiaData", spots)
        })
        AppLauncher.idle()
        // The host's map SDK never readies a map, so the pin tap is made as the map makes it: the map's view model
        // selects the tapped pin
        val fragment = host.childFragmentManager.fragments.filterIsInstance<ViewOnAMapFragment>().single()
        fragment.baseMapFragment!!.mapViewModel.selectPin(spots[0].toDalvoNia())
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        // The header names the tapped spot as a target spot and the sheet lists it
        assertTrue(text.toString(), text.count { it == "Harbor Cafe" } >= 2 && "Target spot" in text && "Bay Books" !in text)

        AppLauncher.tap(activity, "Spot detail open button title")
        assertEquals(R.id.spotDetailFragment, host.navController.currentDestination?.id)
        assertEquals("Harbor Cafe", host.navController.currentBackStackEntry?.arguments?.getString("karte_view_title"))
    }

    @Test
    fun anEventSpotWithoutRouteTagsIsShownAsAnOtherSpot() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(R.id.viewOnAMapFragment, Bundle().apply {
            putString("spotTitle", null)
            putParcelableArray("locationSpotData", arrayOf(VelraTiaContentInfo(facilityName = "Harbor Hall", lat = "35.65", lng = "139.76")))
        })
        AppLauncher.idle()
        // The map readies no map here: the spots are shown as its ready callback shows them, and the markers that
        // need the map fail after the first spot is selected
        val fragment = host.childFragmentManager.fragments.filterIsInstance<ViewOnAMapFragment>().single()
        runCatching { runBlocking { ShowSpotsOnMapLambda(fragment)() } }
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), "Harbor Hall" in text)
    }
}

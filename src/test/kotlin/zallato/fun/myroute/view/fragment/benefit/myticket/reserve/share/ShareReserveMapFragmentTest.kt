/*
 * Robolectric tests of the share reservation map, reached in two ways. One way is through the car
 * share's period screen and its station button. The other is directly through
 * MapHelpers.newMobilityState with a bike share mobility. The first test checks that only car
 * share stations are listed. The second signs in, taps a port to show its bikes, then taps a bike
 * to reach the reservation confirmation, which names the port and the bike.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.mapimage.MapHelpers
import app.navigation.args.ActionGlobalToReserveTicketDetailFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.common.BizCompany

@RunWith(RobolectricTestRunner::class)
class ShareReserveMapFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** Once the car share's period is chosen, its station button opens the map, which lists the car share stations around. */
    @Test
    fun theStationButtonListsTheCarShareStationsAround() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val controller = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        controller.navigate(ActionGlobalToReserveTicketDetailFragment(null, BizCompany.TOYOTA_SHARE, "35.681", "139.767"))
        AppLauncher.idle()
        // The order matters, because each text appears only after the tap before it: the reserve
        // button opens the period screen, the return date opens the sheet, and saving enables the
        // station button tapped last.
        for (text in listOf("Reserve a car", "Car share return date", "Dialog save btn", "Share map station select title")) {
            AppLauncher.tap(activity, text)
            AppLauncher.idle()
        }
        assertEquals(R.id.shareReserveMapFragment, controller.currentDestination?.id)
        val shown = AppLauncher.visibleText(activity)
        assertTrue(shown.toString(), "Central Car Share Station" in shown && "Harbor Car Share Station" in shown)
        // The absence of a bike port here shows that the map's points follow the mobility the map
        // was opened for.
        assertFalse(shown.toString(), "Central Bike Port" in shown)
    }

    /** Opened by the bike share's reserve link, the map lists the bike ports; a port's bikes show once it is tapped, and a bike opens its reservation. */
    @Test
    fun aPortsBikeOpensItsReservation() {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // The user signs in before navigating, because the confirmation reached at the end is the
        // one TicketReserveConfirmFragmentTest also opens only after a sign-in.
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        val controller = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        // The mobility carries only a company code and a name, and the first argument is the
        // string 101.
        controller.navigate(MapHelpers.newMobilityState("101", Mobility(bizCompanyCd = "YKH", bizName = "Bike Share Tokyo")))
        AppLauncher.idle()
        AppLauncher.tap(activity, "Central Bike Port")
        AppLauncher.idle()
        val bikes = AppLauncher.visibleText(activity)
        // Harbor Bike Port is gone after the tap, which shows the list switched from all ports to
        // the tapped port's bikes.
        assertTrue(bikes.toString(), "YKH00201" in bikes && "YKH00202" in bikes && "Harbor Bike Port" !in bikes)
        AppLauncher.tap(activity, "YKH00202")
        AppLauncher.idle()
        // Tapping a bike leads straight to the confirmation, with no period step like the car
        // share's.
        assertEquals(R.id.ticketReserveConfirmFragment, controller.currentDestination?.id)
        val shown = AppLauncher.visibleText(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Bike Share Tokyo",
            "Docomo bs reserve history detail port: Central Bike Port", "Docomo bs reserve history detail bike: YKH00202")))
    }
}

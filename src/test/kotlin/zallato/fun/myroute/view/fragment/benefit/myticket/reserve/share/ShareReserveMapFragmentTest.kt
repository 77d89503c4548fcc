package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve.share

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.navigation.args.ActionGlobalToReserveTicketDetailFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        for (text in listOf("Reserve a car", "Car share return date", "Dialog save btn", "Share map station select title")) {
            AppLauncher.tap(activity, text)
            AppLauncher.idle()
        }
        assertEquals(R.id.shareReserveMapFragment, controller.currentDestination?.id)
        val shown = AppLauncher.visibleText(activity)
        assertTrue(shown.toString(), "Central Car Share Station" in shown && "Harbor Car Share Station" in shown)
        assertFalse(shown.toString(), "Central Bike Port" in shown)
    }
}

/*
 * Opens the taxi list the way the route detail's taxi section does, with pickup and drop-off
 * coordinates and a time. It checks that Central Taxi and Harbor Cab are listed while Hills Taxi
 * is not. Tapping a listed company and confirming the dialog must start an ACTION_VIEW intent for
 * that company's store page.
 */
package zallato.`66`

import AppLauncher
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.map.support.RouteDetailToTaxiListAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteTaxiListFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @Test
    fun theCompaniesNearThePickupAreListedAndOneWithoutItsAppOffersItsStore() {
        val activity = AppLauncher.start() as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        // As the route detail's taxi section does, from Central station to Bay Park
        host.navController.navigate(RouteDetailToTaxiListAction("1", "2", "35.681", "139.767", "2025-01-06T10:00+09:00", "35.626", "139.777"))
        AppLauncher.idle()
        val texts = AppLauncher.visibleText(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Central Taxi", "Harbor Cab")))
        assertFalse("Hills Taxi" in texts)

        AppLauncher.tap(activity, "Central Taxi")
        AppLauncher.tap(activity, "Dialog ok button")
        // nextStartedActivity takes the next intent Robolectric recorded from startActivity. It is
        // null if none was started, and the next line would then throw.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The data is compared as one string, so both the scheme and the package id must match.
        assertEquals("market://details?id=example.centraltaxi", started.dataString)
    }
}

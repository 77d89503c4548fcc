/*
 * Checks two pages of the Benefits tab: reservations and shops. Each list is read as visible text,
 * and a tap on an entry is followed to its detail. The destination comes from the destination
 * helper of TicketDetailFragmentTest's companion. Every test starts from benefits(), which
 * launches the app and selects the Benefits tab.
 */
package app.benefit.ui

import AppLauncher
import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination

@RunWith(RobolectricTestRunner::class)
class BenefitPagesTest {
    /**
     * The server starts once, before any test of the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Launches the app and switches to the Benefits tab; the idle lets the tab's graph settle
     * before its pages are tapped by text.
     */
    private fun benefits(): Activity {
        val activity = AppLauncher.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        return activity
    }

    /** The reservations tab lists the area's mobility services of its first sub-category; another sub-category narrows them; a tapped service opens its reservation detail. */
    @Test
    fun theReservationsTabListsTheAreasServicesAndATapOpensItsReservation() {
        val activity = benefits()
        AppLauncher.tap(activity, "Benefit transportation reserve")
        val text = AppLauncher.visibleText(activity)
        // The first sub-category, Car share, is selected, so its service, description and
        // reservation button show.
        assertTrue(text.toString(), text.containsAll(listOf("Car share", "Bike share", "Toyota Share", "Cars from a station near you, by the quarter hour", "Reserve a car")))
        // The bike service belongs to the other sub-category and must stay hidden until that one
        // is picked.
        assertTrue("Bike Share Tokyo" !in text)
        AppLauncher.tap(activity, "Bike share")
        assertTrue(AppLauncher.visibleText(activity).contains("Bike Share Tokyo"))
        // A tap on the service's name opens its reservation detail.
        AppLauncher.tap(activity, "Bike Share Tokyo")
        assertEquals(R.id.reserveTicketDetailFragment, destination(activity))
    }

    /** The shops tab lists the shops' tickets for sale, and a tapped ticket opens its detail. */
    @Test
    fun theShopsTabListsTheShopsTicketsAndATapOpensItsDetail() {
        val activity = benefits()
        AppLauncher.tap(activity, "Benefit shop institution")
        // The shops page lists the heading, both tickets and the shop selling them.
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Shops", "Aquarium admission", "Tower observatory", "Bay Aquarium")))
        AppLauncher.tap(activity, "Aquarium admission")
        assertEquals(R.id.ticketDetailFragment, destination(activity))
        // The detail text joins the ticket's name and its shop.
        assertTrue(AppLauncher.visibleText(activity).contains("Aquarium admission at Bay Aquarium"))
    }
}

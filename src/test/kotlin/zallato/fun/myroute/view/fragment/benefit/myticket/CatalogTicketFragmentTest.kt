package zallato.`fun`.myroute.view.fragment.benefit.myticket

import AppLauncher
import androidx.activity.ComponentActivity
import app.content.MobilityNavigator
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketUseFlow

@RunWith(RobolectricTestRunner::class)
class CatalogTicketFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * My tickets' sightseeing pass in use opens its catalog: the pass, what it holds, its validity and its admissions;
     * an admission's Use opens that ticket in use, which starts it, so that back on the catalog it shows used.
     */
    @Test
    fun theCatalogOpensAnAdmissionInUse() {
        val activity = TicketUseFlow.myTickets()
        val nav = TicketUseFlow.navController(activity)
        AppLauncher.tap(activity, "Tokyo sightseeing pass")
        assertEquals(R.id.catalogTicketFragment, nav.currentDestination?.id)
        var text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Tokyo sightseeing pass", "Adult 1", "Tower admission", "River bus ride", "Use")))
        assertTrue(text.toString(), text.any { it.startsWith("Valid until ") })
        AppLauncher.tap(activity, "Use")
        AppLauncher.idle()
        assertEquals(R.id.usingTicketFragment, nav.currentDestination?.id)
        text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Tower admission: Adult x1", "A301101")))
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        assertEquals(R.id.catalogTicketFragment, nav.currentDestination?.id)
        text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Used", "Use")))
    }

    /** A catalog that the ticket server does not give: the screen says the ticket is being retrieved, and its OK closes that. */
    @Test
    fun aCatalogNotGivenIsRetrieved() {
        val activity = TicketUseFlow.myTickets()
        val nav = TicketUseFlow.navController(activity)
        val held = TicketUseFlow.component().ticketRepository.get().myTicketState.value!!.purchasedReserveTicketList
        // A held ticket under a key that the ticket server holds no ticket of
        MobilityNavigator.navigateToMyTicket(nav, held.filterNotNull().first().copy(ticketKey = listOf(MyTicketInfoTicketKey(99999, 1))))
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Ma ticket updated message", "Ma retrieving ticket message")))
        AppLauncher.tap(activity, "Dialog ok button")
        assertTrue(AppLauncher.visibleText(activity).none { it == "Ma ticket updated message" })
        assertEquals(R.id.catalogTicketFragment, nav.currentDestination?.id)
    }
}

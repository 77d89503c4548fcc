package zallato.`fun`.myroute.view.fragment.benefit.myticket

import AppLauncher
import app.content.MobilityNavigator
import camera.QrCodeCamera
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
class UsingTicketFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * My tickets' Start using on the metro ticket (not an entry and exit one) opens the ticket-in-use screen over its
     * terms; once the terms start it at the gate, the screen shows the ticket as the ticket server gives it: the clock,
     * what it produces, its validity, its QR code's id and its notice.
     */
    @Test
    fun startUsingShowsTheTicketInUse() {
        val activity = TicketUseFlow.myTickets()
        TicketUseFlow.tapIn(activity, "Metro 24-hour ticket", "Start using")
        val nav = TicketUseFlow.navController(activity)
        assertEquals(R.id.ticketTermsOfUseBottomSheet, nav.currentDestination?.id)
        assertEquals(R.id.usingTicketFragment, nav.previousBackStackEntry?.destination?.id)
        AppLauncher.tap(activity, "Next")
        AppLauncher.tap(activity, "+")
        AppLauncher.tap(activity, "Start using")
        AppLauncher.tap(activity, "Scan the gate's QR code")
        QrCodeCamera.read("metro")
        AppLauncher.idle()
        assertEquals(R.id.usingTicketFragment, nav.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Metro 24-hour ticket: Adult x1", "A10101", "Show this screen to the staff when you board.")))
        assertTrue(text.toString(), text.any { it.startsWith("Valid until ") } && text.any { Regex("\\d\\d:\\d\\d:\\d\\d\\.\\d\\d").matches(it) })
    }

    /** A ticket that the ticket server does not give in use can't be shown: the screen asks to retry, and its close leaves. */
    @Test
    fun aTicketNotInUseAsksToRetry() {
        val activity = TicketUseFlow.myTickets()
        val nav = TicketUseFlow.navController(activity)
        val held = TicketUseFlow.component().ticketRepository.get().myTicketState.value!!.purchasedReserveTicketList
        // The metro ticket under a key that the ticket server holds no ticket of
        val metro = held.filterNotNull().first { it.name == "Metro 24-hour ticket" }.copy(ticketKey = listOf(MyTicketInfoTicketKey(99999, 1)))
        MobilityNavigator.navigateToTicketDetail(nav, metro.qrKind, metro)
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).contains("The ticket could not be loaded."))
        AppLauncher.tap(activity, "Close")
        assertEquals(R.id.myTicketFragment, nav.currentDestination?.id)
    }
}

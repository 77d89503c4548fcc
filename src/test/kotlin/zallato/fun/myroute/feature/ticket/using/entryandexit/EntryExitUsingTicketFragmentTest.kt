package zallato.`fun`.myroute.feature.ticket.using.entryandexit

import AppLauncher
import android.app.Activity
import camera.QrCodeCamera
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketUseFlow

@RunWith(RobolectricTestRunner::class)
class EntryExitUsingTicketFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The signed-in user's my tickets, the bay cruise started from its Start using: its terms, one ticket chosen, started. */
    private fun startTheBayCruise(): Activity {
        val activity = TicketUseFlow.start()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (3)")
        AppLauncher.tap(activity, "Start using")
        assertEquals(R.id.ticketTermsOfUseBottomSheet, TicketUseFlow.navController(activity).currentDestination?.id)
        AppLauncher.tap(activity, "Next")
        AppLauncher.tap(activity, "+")
        AppLauncher.tap(activity, "Start using")
        return activity
    }

    /**
     * My tickets' Start using on the bay cruise (its gates manage entry and exit) opens the ticket's use screen, which
     * asks its terms first; once started, the screen shows the ticket in use as the ticket server gives it.
     */
    @Test
    fun startUsingShowsTheTicketInUse() {
        val activity = startTheBayCruise()
        assertEquals(R.id.entryExitUsingTicketFragment, TicketUseFlow.navController(activity).currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Harbor Line", "Bay cruise", "Ticket 1: Adult", "Read the gate's QR code")))
    }

    /** A code that is not the ticket's gate's is refused with the reason; the gate's code passes it, in or out, as the status then shows. */
    @Test
    fun theGatesCodePassesTheTicket() {
        val activity = startTheBayCruise()
        AppLauncher.tap(activity, "Read the gate's QR code")
        QrCodeCamera.read("metro")
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).contains("This code is not the ticket's gate's."))
        AppLauncher.tap(activity, "Dialog ok button")
        AppLauncher.tap(activity, "Read the gate's QR code")
        QrCodeCamera.read("harbor line")
        AppLauncher.idle()
        val entered = AppLauncher.visibleText(activity).contains("Show the ticket again when you leave.")
        AppLauncher.tap(activity, "Dialog ok button")
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.contains(if (entered) "Entered" else "Exited"))
    }
}

package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import AppLauncher
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

@RunWith(RobolectricTestRunner::class)
class TicketTermsOfUseBottomSheetDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The held bay cruise's terms of use: the terms, then its held tickets; one chosen and started (no gate reads a
     * code for it), the sheet closes and hands the started ticket's key to the screen below.
     */
    @Test
    fun aChosenTicketStartsAndItsKeyGoesBack() {
        val activity = TicketUseFlow.start()
        val nav = TicketUseFlow.navController(activity)
        val below = nav.currentBackStackEntry!!
        TicketUseFlow.openTerms(activity, 103, "Bay cruise", "Harbor Line")
        assertEquals(R.id.ticketTermsOfUseBottomSheet, nav.currentDestination?.id)
        var text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Bay cruise", "Terms of use", "Use the ticket on the day it is started.")))
        AppLauncher.tap(activity, "Next")
        AppLauncher.tap(activity, "+")
        text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Adult", "1 / 1", "Tap just before use")))
        AppLauncher.tap(activity, "Start using")
        assertEquals(below.destination.id, nav.currentDestination?.id)
        assertEquals(listOf(MyTicketInfoTicketKey(10302, 2)), below.savedStateHandle.get<List<*>>("TICKET_TERMS_OF_USE"))
    }

    /** Started with no ticket chosen, the ticket server refuses: its reason shows over the sheet, which stays. */
    @Test
    fun startingNoTicketShowsTheRefusal() {
        val activity = TicketUseFlow.start()
        val nav = TicketUseFlow.navController(activity)
        TicketUseFlow.openTerms(activity, 103, "Bay cruise", "Harbor Line")
        AppLauncher.tap(activity, "Next")
        AppLauncher.tap(activity, "Start using")
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.contains("These tickets can't be used."))
        nav.getBackStackEntry(R.id.ticketTermsOfUseBottomSheet)
    }
}

/*
 * Checks the purchase-completed screen. A ticket's detail is opened first with openTicket, and
 * then the screen is reached with the same generated action the purchase screen uses. Helpers
 * shared from TicketDetailFragmentTest supply the host, its NavController and the current
 * destination id.
 */
package zallato.`fun`.myroute.view.fragment.benefit.completed

import AppLauncher
import app.navigation.args.ActionGlobalToCompleteFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.host
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.openTicket
import zallato.`fun`.myroute.viewmodel.benefit.completed.PaymentCompletedType

@RunWith(RobolectricTestRunner::class)
class PaymentCompletedFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * A paid purchase opens the completed screen as the purchase screen does (ActionGlobalToCompleteFragment): it shows
     * the ticket's completion message; its close button leaves the purchase (back to the Benefits tab here).
     */
    @Test
    fun theCompletedPurchaseShowsItsMessageAndClosesToTheBenefits() {
        val activity = openTicket("Bay cruise")
        val navController = host(activity).navController
        // The arguments are the default ticket completion type, the message the screen must show,
        // two nulls and false. Only the type and the message are checked below.
        navController.navigate(ActionGlobalToCompleteFragment(PaymentCompletedType.COMPLETED_TICKET_DEFAULT, "Your Bay cruise is in My tickets", null, null, false))
        // AppLauncher.idle() is called before the destination and text are read, so the navigation
        // has taken effect.
        AppLauncher.idle()
        assertEquals(R.id.complete_fragment, destination(activity))
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Purchases complete", "Purchases complete ticket contents title", "Your Bay cruise is in My tickets", "Purchases complete ticket check")))
        AppLauncher.tap(activity, "Purchases complete close")
        // salesFragment is expected rather than the ticket detail, because close leaves the whole
        // purchase and not just this screen.
        assertEquals(R.id.salesFragment, destination(activity))
    }
}

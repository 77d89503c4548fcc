/*
 * Checks, against the server that AppLauncher.serve starts once per class, that a bought ticket's
 * payment row opens the payment info destination listing card payment. It borrows buyOne and
 * destination from the ticket tests, so it relies on their purchase flow.
 */
package zallato.`fun`.myroute.feature.paymentInfo

import AppLauncher
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragmentTest.Companion.buyOne
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination

@RunWith(RobolectricTestRunner::class)
class PaymentInfoFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The purchase's payment row opens the payment info, which lists card payment with no card registered yet. */
    @Test
    fun thePaymentInfoListsCardPaymentToRegister() {
        // buyOne leaves the activity on a purchase of the named ticket, whose payment row is then
        // tapped by its visible text.
        val activity = buyOne("Bus day pass")
        AppLauncher.tap(activity, "Setting payment info")
        assertEquals(R.id.paymentInfoFragment, destination(activity))
        val text = AppLauncher.visibleText(activity)
        // The visible text is the assertion message, so a failure prints what the screen did show.
        assertTrue(text.toString(), text.containsAll(listOf("Setting payment info", "Credit card", "Account payment registration")))
    }
}

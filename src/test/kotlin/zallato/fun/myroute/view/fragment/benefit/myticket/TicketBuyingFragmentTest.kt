/*
 * Tests the purchase screen reached from a ticket's detail through the count sheet. buyOne drives
 * the taps needed to get there, and the coupon sheet tests reuse it. The card a test sees comes
 * from the static GmoPaymentClient.registeredCard: a test sets it before buying, and noCard clears
 * it after each test.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import AppLauncher
import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.ticket5.CreditCardDto
import app.ticket8.GmoPaymentClient
import java.time.YearMonth
import jp.co.toyota.myroute.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.enabled
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.openTicket
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.topNodes

@RunWith(RobolectricTestRunner::class)
class TicketBuyingFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()

        /** The purchase screen of one ticket, reached as the app reaches it: detail, count sheet, next step. */
        fun buyOne(name: String): Activity {
            val activity = openTicket(name)
            AppLauncher.tap(activity, "Buy")
            // single fails unless the topmost window holds exactly one enabled, clickable node
            // with no text of its own. Clicking it raises the count, which is what enables Go to
            // payment.
            topNodes(activity).single {
                it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Disabled) && !it.config.contains(SemanticsProperties.Text)
            }.config[SemanticsActions.OnClick].action!!.invoke()
            // Lets the click's recomposition settle before the next tap looks for Go to payment.
            AppLauncher.idle()
            AppLauncher.tap(activity, "Go to payment")
            return activity
        }
    }

    @After
    fun noCard() {
        // registeredCard is static, so a card set by one test would carry into the next. The
        // no-payment-method test would then find a card.
        GmoPaymentClient.registeredCard = null
    }

    /** The purchase screen shows the counted ticket and its total; with no payment method held the purchase waits. */
    @Test
    fun withNoPaymentMethodThePurchaseWaitsForOne() {
        val activity = buyOne("Bay cruise")
        assertEquals(R.id.ticketBuyingFragment, destination(activity))
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Bay cruise", "Ticket buying total price format: 1,200", "Setting payment info")))
        assertFalse(enabled(activity, "Ticket buying confirm text"))
    }

    /** With a card the payment service holds, the purchase asks the payment service, which refuses it: its message shows. */
    @Test
    fun aRefusedPaymentShowsThePaymentServicesMessage() {
        // Set before buyOne so the purchase screen finds the card when it loads; its brand, VISA,
        // is what the next assertion looks for.
        GmoPaymentClient.registeredCard = CreditCardDto(true, 1, "VISA", "****1111", YearMonth.of(2030, 1), "TARO")
        val activity = buyOne("Bay cruise")
        assertTrue(AppLauncher.visibleText(activity).contains("VISA"))
        AppLauncher.tap(activity, "Ticket buying confirm text")
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).contains("The payment service refused the payment."))
    }
}

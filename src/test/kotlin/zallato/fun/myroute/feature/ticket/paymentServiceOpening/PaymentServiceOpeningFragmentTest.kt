/*
 * Follows a PayPay purchase into the screen that waits while the user pays on the payment
 * service's page. The static switches GmoPaymentClient.payPaySelected and
 * BenefitCalls.paymentsAccepted steer the doubles. waitForPayPay sets both, the refusal test
 * clears acceptance midway, and unpaid resets both after each test so later tests start unpaid.
 */
package zallato.`fun`.myroute.feature.ticket.paymentServiceOpening

import AppLauncher
import android.app.Activity
import android.content.Intent
import app.ticket8.GmoPaymentClient
import jp.co.toyota.myroute.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BenefitCalls
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragmentTest.Companion.buyOne
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.host

@RunWith(RobolectricTestRunner::class)
class PaymentServiceOpeningFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The flags are static and outlive a test, so resetting them here keeps one test's PayPay
     * choice from reaching the next.
     */
    @After
    fun unpaid() {
        GmoPaymentClient.payPaySelected = false
        BenefitCalls.paymentsAccepted = false
    }

    /** A PayPay purchase (PayPay selected and payments accepted, set by this test) opens the payment check dialog, whose button opens PayPay's page and the waiting screen. */
    private fun waitForPayPay(): Activity {
        GmoPaymentClient.payPaySelected = true
        BenefitCalls.paymentsAccepted = true
        // With PayPay selected, the confirm tap below is expected to reach the payment check
        // dialog rather than a card payment.
        val activity = buyOne("Bay cruise")
        AppLauncher.tap(activity, "Ticket buying confirm text")
        assertEquals(R.id.ticketBuyingPaymentCheckDialog, destination(activity))
        AppLauncher.tap(activity, "Ticket buying payment check open payment service")
        assertEquals(R.id.paymentServiceOpeningFragment, destination(activity))
        // nextStartedActivity removes and returns the latest started intent, the ACTION_VIEW for
        // PayPay's page; the URL itself is the assertion message.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString, page.dataString!!.startsWith("https://payment.example/paypay/"))
        return activity
    }

    /** The waiting screen's check finds the order paid: the purchase completes. */
    @Test
    fun aPaidOrderCompletesThePurchase() {
        val activity = waitForPayPay()
        assertTrue(AppLauncher.visibleText(activity).contains("Ticket buying payment check content"))
        AppLauncher.tap(activity, "Ticket buying payment service check retry")
        assertEquals(R.id.complete_fragment, destination(activity))
        assertTrue(AppLauncher.visibleText(activity).contains("Your Bay cruise is in My tickets"))
    }

    /** The check finds the payment refused: back on the purchase, its error dialog shows the payment service's message. */
    @Test
    fun aRefusedPaymentReturnsToThePurchaseWithItsMessage() {
        val activity = waitForPayPay()
        // Acceptance is cleared only after the waiting screen opened, so only the retry's check
        // sees the refusal.
        BenefitCalls.paymentsAccepted = false
        AppLauncher.tap(activity, "Ticket buying payment service check retry")
        // The error dialog sits on top of the purchase, so the purchase is looked for as the
        // previous back stack entry.
        assertEquals(R.id.ticketBuyingFragment, host(activity).navController.previousBackStackEntry?.destination?.id)
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).contains("The payment service refused the payment."))
    }
}

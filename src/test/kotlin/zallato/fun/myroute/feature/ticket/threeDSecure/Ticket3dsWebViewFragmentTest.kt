package zallato.`fun`.myroute.feature.ticket.threeDSecure

import AppLauncher
import android.webkit.WebView
import app.ticket5.CreditCardDto
import app.ticket8.GmoPaymentClient
import java.time.YearMonth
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
class Ticket3dsWebViewFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @After
    fun unpaid() {
        GmoPaymentClient.registeredCard = null
        BenefitCalls.paymentsAccepted = false
    }

    /**
     * With a card and a payment service that takes payments (set by this test), the purchase opens the payment service's
     * page; its return to the app's link hands the order back, whose payment the purchase checks: paid, the completed
     * screen shows the ticket's message.
     */
    @Test
    fun theAuthenticatedOrderIsPaidAndCompletes() {
        GmoPaymentClient.registeredCard = CreditCardDto(true, 1, "VISA", "****1111", YearMonth.of(2030, 1), "TARO")
        BenefitCalls.paymentsAccepted = true
        val activity = buyOne("Bay cruise")
        AppLauncher.tap(activity, "Ticket buying confirm text")
        assertEquals(R.id.ticket3dsWebViewFragment, destination(activity))
        val page = host(activity).childFragmentManager.fragments.filterIsInstance<Ticket3dsWebViewFragment>().single().requireView() as WebView
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("https://payment.example/3ds/"))
        // The payment service's page, done, goes back to the app's link
        @Suppress("DEPRECATION")
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://localhost/appLinks/purchase")
        AppLauncher.idle()
        assertEquals(R.id.complete_fragment, destination(activity))
        assertTrue(AppLauncher.visibleText(activity).contains("Your Bay cruise is in My tickets"))
    }
}

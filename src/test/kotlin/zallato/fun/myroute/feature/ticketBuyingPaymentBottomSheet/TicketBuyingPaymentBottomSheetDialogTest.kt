/*
 * Checks that buying a ticket with a card already registered sends the payment row to the payment
 * bottom sheet and its change row on to the payment info screen, under Robolectric, after
 * AppLauncher.serve runs once for the class. The test puts a card in
 * GmoPaymentClient.registeredCard before the purchase flow starts. noCard clears it after each
 * test.
 */
package zallato.`fun`.myroute.feature.ticketBuyingPaymentBottomSheet

import AppLauncher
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
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragmentTest.Companion.buyOne
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination

@RunWith(RobolectricTestRunner::class)
class TicketBuyingPaymentBottomSheetDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    @After
    fun noCard() {
        // registeredCard is shared static state, so it is reset after every test; without this,
        // later tests in the same process would start with a card they never registered.
        GmoPaymentClient.registeredCard = null
    }

    /** With a card held, the purchase's payment row opens the payment sheet listing it; its change row opens the payment info. */
    @Test
    fun thePaymentRowListsTheHeldCardAndItsChangeRowOpensThePaymentInfo() {
        // Seeded before buyOne so the purchase screen finds a card; the brand text "VISA" is what
        // the following tap looks for.
        GmoPaymentClient.registeredCard = CreditCardDto(true, 1, "VISA", "****1111", YearMonth.of(2030, 1), "TARO")
        val activity = buyOne("Bus day pass")
        AppLauncher.tap(activity, "VISA")
        assertEquals(R.id.ticketBuyingPaymentBottomSheetDialog, destination(activity))
        val text = AppLauncher.visibleText(activity)
        // Passing the whole visible text as the message makes a failure show everything that was
        // on screen.
        assertTrue(text.toString(), text.containsAll(listOf("Account payment method", "Credit card", "****1111")))
        AppLauncher.tap(activity, "Account payment change")
        assertEquals(R.id.paymentInfoFragment, destination(activity))
    }
}

/*
 * Checks the coupon sheet of the ticket purchase screen by driving the running app under
 * Robolectric. Each test reaches the purchase screen with buyOne and taps controls by their
 * visible text. It then judges the result from the navigation destination and the visible text.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import AppLauncher
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketBuyingFragmentTest.Companion.buyOne
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination

@RunWith(RobolectricTestRunner::class)
class TicketBuyingBottomSheetDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The purchase's coupon row opens the coupon sheet with the counted ticket's campaign; the used campaign's discount comes off the total. */
    @Test
    fun aUsedCampaignTakesItsDiscountOffTheTotal() {
        val activity = buyOne("Bus day pass")
        AppLauncher.tap(activity, "Ticket buying detail coupon")
        assertEquals(R.id.ticketBuyingBottomSheetDialog, destination(activity))
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Day pass discount", "100 yen off each day pass", "Ticket buying price with coupon format: 100")))
        AppLauncher.tap(activity, "Ma ticket buying bottom sheet coupon button")
        // Using the coupon pops the sheet, so the destination goes back to ticketBuyingFragment.
        assertEquals(R.id.ticketBuyingFragment, destination(activity))
        val text = AppLauncher.visibleText(activity)
        // The total of 400 is checked with the 100-yen discount already off. The text.toString()
        // is the failure message, so a mismatch prints all the visible text.
        assertTrue(text.toString(), text.containsAll(listOf("Day pass discount", "Ticket buying price with coupon format: 100", "Ticket buying total price format: 400")))
    }

    /** A ticket that no campaign covers shows no coupon row. */
    @Test
    fun aTicketNoCampaignCoversHasNoCouponRow() {
        val activity = buyOne("Bay cruise")
        assertFalse(AppLauncher.visibleText(activity).contains("Ticket buying detail coupon"))
    }
}

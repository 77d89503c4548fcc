package zallato.`fun`.myroute.view.fragment.benefit.myticket

import AppLauncher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import jp.co.toyota.myroute.R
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
class TicketSelectBottomSheetDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The sheet's next step waits for a count; a counted ticket totals its price and goes on to the purchase screen. */
    @Test
    fun aCountedTicketGoesOnToThePurchase() {
        val activity = openTicket("Bay cruise")
        AppLauncher.tap(activity, "Buy")
        assertFalse(enabled(activity, "Go to payment"))
        // The increase stepper: the one enabled clickable node of the sheet without a text of its own
        topNodes(activity).single {
            it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Disabled) && !it.config.contains(SemanticsProperties.Text)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).containsAll(listOf("Total amount", "1,200")))
        AppLauncher.tap(activity, "Go to payment")
        assertEquals(R.id.ticketBuyingFragment, destination(activity))
    }
}

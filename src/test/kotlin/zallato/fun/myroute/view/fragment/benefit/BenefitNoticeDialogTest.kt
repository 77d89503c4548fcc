/*
 * Drives the benefit notice dialog through AppLauncher: it opens the dialog by its route with the
 * notice data in one argument string, reads the visible text, and taps the close button. The test
 * checks the navigation destination before and after the tap.
 */
package zallato.`fun`.myroute.view.fragment.benefit

import AppLauncher
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination

@RunWith(RobolectricTestRunner::class)
class BenefitNoticeDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The dialog lists the notices and the privacy policy's notices it is given; its close button leaves it. */
    @Test
    fun theDialogListsItsNoticesAndClosesOnItsButton() {
        val activity = AppLauncher.start()
        // The argument string carries two noticeData items and one privacyPolicyData item, and the
        // assertion below expects all three of them on screen.
        AppLauncher.open(activity, "benefitNoticeDialog", "noticeData=Keep the ticket,Show it at the gate,privacyPolicyData=Data use")
        assertEquals(R.id.benefitNoticeDialog, destination(activity))
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Keep the ticket", "Show it at the gate", "Data use")))
        AppLauncher.tap(activity, "Dialog close btn")
        // The test checks only that the dialog is no longer the current destination, not which
        // screen comes back.
        assertTrue(destination(activity) != R.id.benefitNoticeDialog)
    }
}

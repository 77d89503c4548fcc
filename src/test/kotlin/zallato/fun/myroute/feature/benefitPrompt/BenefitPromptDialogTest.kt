/*
 * Checks that the home screen's action to the benefit prompt opens that dialog and shows the
 * Benefits promotion. The test navigates through the host's controller with the action id and
 * matches the promotion by its escaped string.
 */
package zallato.`fun`.myroute.feature.benefitPrompt

import AppLauncher
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.destination
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragmentTest.Companion.host

@RunWith(RobolectricTestRunner::class)
class BenefitPromptDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** The home's benefit prompt (its action to the dialog) shows the Benefits tab's promotion. */
    @Test
    fun theHomesPromptShowsTheBenefitsPromotion() {
        val activity = AppLauncher.start()
        // host and destination come from TicketDetailFragmentTest's companion; navigation uses the
        // action id, not a tap.
        host(activity).navController.navigate(R.id.actionSpotFragmentRenewalToBenefitPromptDialog)
        AppLauncher.idle()
        assertEquals(R.id.benefitPromptDialog, destination(activity))
        // The promotion is matched exactly by this escaped string among the visible texts.
        assertTrue(AppLauncher.visibleText(activity).contains("my route\u3067\u304a\u5f97\u306b\u304a\u3067\u304b\u3051\uff01"))
    }
}

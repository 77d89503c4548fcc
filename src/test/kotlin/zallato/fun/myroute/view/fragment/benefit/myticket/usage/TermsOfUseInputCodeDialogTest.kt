package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

@RunWith(RobolectricTestRunner::class)
class TermsOfUseInputCodeDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()

        /** The gate's code reading's way to the code's input, from the metro ticket's pre-use popup. */
        fun openInput(activity: Activity): TermsOfUseInputCodeDialog {
            TicketUseFlow.openPreUse(activity)
            AppLauncher.tap(activity, "Scan the gate's QR code")
            AppLauncher.tap(activity, "Coupon qr code page to input page button title")
            val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            return host.childFragmentManager.fragments.filterIsInstance<TermsOfUseInputCodeDialog>().single()
        }
    }

    /**
     * Opened from the reading, the code input's finish waits for a code; the gate's code typed and sent starts the ticket:
     * the input, the reading, the popup and the sheet close, and the started key reaches the screen below.
     */
    @Test
    fun theGatesCodeTypedStartsTheTicket() {
        val activity = TicketUseFlow.start()
        val nav = TicketUseFlow.navController(activity)
        val below = nav.currentBackStackEntry!!
        val dialog = openInput(activity)
        assertEquals(R.id.termsOfUseInputCodeDialog, nav.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).contains("Ma coupon input code title"))
        val binding = dialog.binding!!
        assertFalse(binding.selectorView.nextButton.isEnabled)
        binding.inputEdit.setText("metro")
        AppLauncher.idle()
        assertTrue(binding.selectorView.nextButton.isEnabled)
        binding.selectorView.nextButton.performClick()
        AppLauncher.idle()
        assertEquals(below.destination.id, nav.currentDestination?.id)
        assertEquals(listOf(MyTicketInfoTicketKey(10101, 1)), below.savedStateHandle.get<List<*>>("TICKET_TERMS_OF_USE"))
    }

    /** A code that isn't the gate's is refused: the ticket server's reason shows and the input stays. */
    @Test
    fun anotherCodeIsRefused() {
        val activity = TicketUseFlow.start()
        val nav = TicketUseFlow.navController(activity)
        val binding = openInput(activity).binding!!
        binding.inputEdit.setText("1234")
        AppLauncher.idle()
        binding.selectorView.nextButton.performClick()
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.contains("This code is not the ticket's gate's."))
        nav.getBackStackEntry(R.id.termsOfUseInputCodeDialog)
    }
}

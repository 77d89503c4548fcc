package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import AppLauncher
import camera.QrCodeCamera
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TicketPreUsingQrScanDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * A ticket that a gate reads a code for opens the pre-use popup from its terms' start: how to start it, the ticket and
     * the kinds chosen, the scan button, which opens the gate's code reading.
     */
    @Test
    fun theStartOpensThePopupAndItsScanButtonTheReading() {
        val activity = TicketUseFlow.start()
        val nav = TicketUseFlow.navController(activity)
        TicketUseFlow.openPreUse(activity)
        assertEquals(R.id.ticketPreUsingQrScanDialog, nav.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf(
            "Read the QR code at the gate to start the ticket.", "Metro 24-hour ticket", "Adult", "Tap at the gate", "Scan the gate's QR code", "Back",
        )))
        AppLauncher.tap(activity, "Scan the gate's QR code")
        assertEquals(R.id.termsOfUseQrCodeReadDialog, nav.currentDestination?.id)
    }

    /** A code read at another gate is refused: the ticket server's reason shows and the popup stays for another try. */
    @Test
    fun anotherGatesCodeIsRefused() {
        val activity = TicketUseFlow.start()
        val nav = TicketUseFlow.navController(activity)
        TicketUseFlow.openPreUse(activity)
        AppLauncher.tap(activity, "Scan the gate's QR code")
        QrCodeCamera.read("harbor line")
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.contains("This code is not the ticket's gate's."))
        nav.getBackStackEntry(R.id.ticketPreUsingQrScanDialog)
    }
}

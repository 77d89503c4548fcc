package zallato.`fun`.myroute.view.fragment.benefit.myticket.usage

import AppLauncher
import camera.QrCodeCamera
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

@RunWith(RobolectricTestRunner::class)
class TermsOfUseQrCodeReadDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * The pre-use popup's scan button opens the reading (the camera's preview, the guide, the way to the code's input);
     * the gate's code read starts the ticket: the reading, the popup and the sheet close, and the started key reaches
     * the screen below.
     */
    @Test
    fun theGatesCodeStartsTheTicket() {
        val activity = TicketUseFlow.start()
        val nav = TicketUseFlow.navController(activity)
        val below = nav.currentBackStackEntry!!
        TicketUseFlow.openPreUse(activity)
        AppLauncher.tap(activity, "Scan the gate's QR code")
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Coupon qr code guide", "Coupon qr code page to input page button title")))
        QrCodeCamera.read("metro")
        AppLauncher.idle()
        assertEquals(below.destination.id, nav.currentDestination?.id)
        assertEquals(listOf(MyTicketInfoTicketKey(10101, 1)), below.savedStateHandle.get<List<*>>("TICKET_TERMS_OF_USE"))
    }
}

package zallato.`fun`.myroute.feature.ticket.using.qrscan

import AppLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import camera.QrCodeCamera
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrScanFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * Opened as a ticket in use opens it (its name, code and company, all its tickets updated at once): the ticket, the
     * guide with its second line and the button that shows the ticket's QR code; the code read goes back to the ticket's
     * screen, and the scan closes.
     */
    @Test
    fun theCodeReadGoesBackToTheTicket() {
        val activity = AppLauncher.start() as FragmentActivity
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        val ticket = nav.currentBackStackEntry!!
        nav.navigate(R.id.qrScanFragment, bundleOf("ticketName" to "Metro 24-hour ticket", "ticketCd" to "101", "companyName" to "Metro", "isMultiTicket" to true))
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf(
            "Metro 24-hour ticket", "Metro", "Coupon qr code guide\nMa all tickets will be updated at once", "Ma display the qr code2",
        )))
        QrCodeCamera.read("metro")
        AppLauncher.idle()
        assertEquals(ticket.destination.id, nav.currentDestination?.id)
        assertEquals("metro", ticket.savedStateHandle.get<String>(QrScanFragment.KEY_QR_SCAN_FRAGMENT_QR_INFO))
    }

    /** Its button asks the ticket's screen to show the ticket's own QR code instead, and the scan closes. */
    @Test
    fun theDisplayButtonAsksForTheTicketsQrCode() {
        val activity = AppLauncher.start() as FragmentActivity
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        val ticket = nav.currentBackStackEntry!!
        nav.navigate(R.id.qrScanFragment, bundleOf("ticketName" to "Metro 24-hour ticket", "ticketCd" to "101", "companyName" to "Metro", "isMultiTicket" to false))
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).contains("Coupon qr code guide"))
        AppLauncher.tap(activity, "Ma display the qr code2")
        assertEquals(ticket.destination.id, nav.currentDestination?.id)
        assertEquals(true, ticket.savedStateHandle.get<Boolean>(QrScanFragment.KEY_QR_SCAN_FRAGMENT_DISPLAY_QR))
    }
}

/*
 * Exercises the screen that receives tickets moved from another device, against the server
 * AppLauncher.serve starts. otherDevice sends that server a PUT as a second device would. It can
 * thus start a transfer before the screen opens or cancel one after it opened. Each test starts on
 * My page, opens the receive screen by its destination name and checks where its dialog or button
 * leads.
 */
package zallato.`fun`.myroute.feature.ticket.ticketReceive

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.AppPreference
import jp.co.toyota.myroute.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.feature.ticket.cyroTix.CyroTixDeviceFragmentTest.Companion.otherDevice

@RunWith(RobolectricTestRunner::class)
class TicketReceiveChangeDeviceFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private fun myPage(): FragmentActivity {
        // The walk-through flag is cleared before start so the app starts past the first-run
        // pages.
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        AppLauncher.open(activity, "myPageFragment")
        return activity
    }

    private fun destination(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.currentDestination?.id

    /** With a transfer that another device started, the receive button takes the tickets and hands the server's message back. */
    @Test
    fun theReceiveButtonTakesTheTicketsAnotherDeviceSent() {
        // The transfer is started before the screen opens, so the screen finds tickets waiting.
        otherDevice("/api/CyroTixDeviceStart")
        val activity = myPage()
        AppLauncher.open(activity, "ticketReceiveChangeDeviceFragment")
        AppLauncher.tap(activity, "Using ticket change description processing 3 emphasis")
        assertEquals(R.id.myPageFragment, destination(activity))
        // Only the message's ending is fixed here; its start is left unchecked.
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).any { it.endsWith("tickets were received on this device.") })
    }

    /** With nothing waiting for this device, the screen shows the server's refusal, and its button leaves the screen. */
    @Test
    fun withNothingWaitingItsDialogLeavesTheScreen() {
        val activity = myPage()
        AppLauncher.open(activity, "ticketReceiveChangeDeviceFragment")
        // With no transfer started, the refusal is already shown once the screen opens, without
        // any tap.
        assertTrue("No tickets are waiting for this device." in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Dialog ok button")
        assertEquals(R.id.myPageFragment, destination(activity))
    }

    /** A receive that the server refuses (the sending device stopped meanwhile) keeps the screen; its dialog only closes. */
    @Test
    fun aRefusedReceiveKeepsTheScreen() {
        otherDevice("/api/CyroTixDeviceStart")
        val activity = myPage()
        AppLauncher.open(activity, "ticketReceiveChangeDeviceFragment")
        // Cancelling after the screen opened means the screen saw a waiting transfer, yet the
        // receive tap is refused.
        otherDevice("/api/CyroTixDeviceCancel")
        AppLauncher.tap(activity, "Using ticket change description processing 3 emphasis")
        assertTrue("No tickets are waiting for this device." in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Dialog ok button")
        // Unlike the refusal on opening, closing this dialog keeps the receive destination.
        assertEquals(R.id.ticketReceiveChangeDeviceFragment, destination(activity))
    }
}

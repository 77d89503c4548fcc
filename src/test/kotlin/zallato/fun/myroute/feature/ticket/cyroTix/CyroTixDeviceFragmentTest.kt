package zallato.`fun`.myroute.feature.ticket.cyroTix

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.prefs.AppPreference
import app.prefs.AppPrefs
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class CyroTixDeviceFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()

        /** What another device of the user sends the ticket server (a transfer's calls by their REST path). */
        fun otherDevice(path: String, mobileId: String = "other-device") {
            val body = """{"mobileId":"$mobileId"}""".toRequestBody("application/json".toMediaType())
            OkHttpClient().newCall(Request.Builder().url(System.getProperty("myroute.server") + path).put(body).build()).execute().close()
        }
    }

    /** A signed-in user on My page, with the first-run walk-through out of the way. */
    private fun signedIn(): FragmentActivity {
        AppPreference().isGoToWalkThroughPage = false
        val activity = AppLauncher.start() as FragmentActivity
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        return activity
    }

    private fun destination(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController.currentDestination?.id

    /** The screen's text once drawn (its list measures its rows when drawn). */
    private fun shown(activity: Activity, name: String): List<String> {
        AppLauncher.screenshot(activity, name)
        AppLauncher.idle()
        return AppLauncher.visibleText(activity)
    }

    /**
     * My page's ticket change row opens the device change with the tickets it moves; its start hands the server's message
     * back to My page. My tickets then tells of the waiting transfer, whose button reopens the screen in progress, and its
     * stop keeps the tickets here.
     */
    @Test
    fun myPagesRowStartsATransferThatMyTicketsStops() {
        val activity = signedIn()
        AppLauncher.open(activity, "myPageFragment")
        AppLauncher.tap(activity, "Ma using ticket change use")
        assertEquals(R.id.cyroTixDeviceFragment, destination(activity))
        val start = shown(activity, "cyroTixDevice-start")
        assertTrue(start.toString(), start.containsAll(listOf("Using ticket change start title", "Metro 24-hour ticket")))
        AppLauncher.tap(activity, "Using ticket change start transfer")
        assertEquals(R.id.myPageFragment, destination(activity))
        assertTrue(AppLauncher.visibleText(activity).toString(), AppLauncher.visibleText(activity).any { it.startsWith("The transfer of") })

        AppLauncher.open(activity, "myTicketFragment", "isFromCouponInputFragment=false,isNavigationBottomBar=false")
        val myTickets = shown(activity, "myTicket-transfer")
        assertTrue(myTickets.toString(), "Your tickets are moving to another device." in myTickets)
        AppLauncher.tap(activity, "Check")
        val moving = shown(activity, "cyroTixDevice-moving")
        assertTrue(moving.toString(), "Using ticket change processing title" in moving)
        AppLauncher.tap(activity, "Using ticket change stop transfer")
        assertEquals(R.id.myTicketFragment, destination(activity))
        assertTrue("The transfer was stopped. The tickets stay on this device." in AppLauncher.visibleText(activity))
    }

    /**
     * A stop that the server refuses (another device received the tickets meanwhile) keeps the screen with the server's
     * message in a dialog, which its button closes.
     */
    @Test
    fun aRefusedStopShowsTheServersMessage() {
        val activity = signedIn()
        otherDevice("/api/CyroTixDeviceStart", AppPrefs.deviceId)
        AppLauncher.open(activity, "cyroTixDeviceFragment")
        otherDevice("/api/ReceiveCyroTixDevice")
        AppLauncher.tap(activity, "Using ticket change stop transfer")
        assertEquals(R.id.cyroTixDeviceFragment, destination(activity))
        assertTrue("No transfer is waiting." in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Dialog ok button")
        assertTrue("No transfer is waiting." !in AppLauncher.visibleText(activity))
    }
}

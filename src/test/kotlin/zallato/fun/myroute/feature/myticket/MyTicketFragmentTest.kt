package zallato.`fun`.myroute.feature.myticket

import AppLauncher
import android.app.Activity
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class MyTicketFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** Logs the user in, then opens the Benefits tab and taps its header's my tickets. */
    private fun openMyTickets(activity: Activity): Activity {
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (3)")
        return activity
    }

    /**
     * A logged-in user's Benefits header opens the my-ticket screen, which loads the user's tickets from the server and
     * lists those still valid (a used-up one is left out) with their buttons.
     */
    @Test
    fun theBenefitsHeaderOpensTheTicketsTheUserHolds() {
        val activity = openMyTickets(AppLauncher.start())
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.myTicketFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Metro 24-hour ticket", "Bay cruise", "Start using", "Ticket details")))
        assertFalse(text.toString(), "Bus day pass" in text)
    }

    /** With the device's network lost, the screen shows its offline notice and reload button instead of the bought tickets. */
    @Test
    fun offlineTheScreenShowsItsOfflineNoticeAndReload() {
        val activity = AppLauncher.start()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        AppLauncher.idle()
        val text = AppLauncher.visibleText(openMyTickets(activity))
        assertTrue(text.toString(), text.containsAll(listOf("Ma activate a new ticket offline", "Ma network error retry")))
        assertFalse(text.toString(), "Metro 24-hour ticket" in text)
    }
}

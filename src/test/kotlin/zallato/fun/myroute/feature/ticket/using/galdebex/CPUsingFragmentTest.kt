/*
 * Tests the screen for a commuter pass in use. Opened from My tickets, it shows the pass large,
 * back turns to its detail and a second back returns to My tickets. The second test navigates
 * straight to the screen with a pass the ticket server does not know and expects the reload offer.
 * signedIn completes the login through the application's component before any screen is used.
 */
package zallato.`fun`.myroute.feature.ticket.using.galdebex

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.mapimage.MapHelpers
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
import ticket.ExpireDate
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfo
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

@RunWith(RobolectricTestRunner::class)
class CPUsingFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * runBlocking waits for requestLogin, so the session exists before the first tap.
     */
    private fun signedIn(): FragmentActivity {
        val activity = AppLauncher.start() as FragmentActivity
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        return activity
    }

    /**
     * The first NavHostFragment among the activity's fragments is taken as the app's navigation
     * host.
     */
    private fun controllerOf(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /**
     * My tickets' in-use commuter pass opens the pass shown large (route, company, validity); back turns to its detail
     * (its area, its terms' sections, the payment and usage histories), and back again closes the screen.
     */
    @Test
    fun theInUsePassOpensLargeThenItsDetail() {
        val activity = signedIn()
        // Selecting the benefit item switches the bottom navigation to its graph; idle lets that
        // finish before the tap.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (3)")
        AppLauncher.tap(activity, "Harbor Line Tokyo - Odaiba")
        val controller = controllerOf(activity)
        assertEquals(R.id.cpUsingFragment, controller.currentDestination?.id)
        val pass = AppLauncher.visibleText(activity)
        assertTrue(pass.toString(), pass.containsAll(listOf("Harbor Line Tokyo - Odaiba", "Metro")))
        // The large view leaves out the detail, so the detail's heading must be absent before back
        // is pressed.
        assertFalse(pass.toString(), "About this pass" in pass)
        // The first back press is expected to stay on the screen and switch to the detail; only
        // the second leaves for myTicketFragment.
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        val detail = AppLauncher.visibleText(activity)
        assertTrue(detail.toString(), detail.containsAll(listOf("Valid in tokyo", "About this pass", "Payment history", "Ticket usage history")))
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        assertEquals(R.id.myTicketFragment, controller.currentDestination?.id)
    }

    /** A pass the ticket server doesn't know loads no detail: the screen offers its reload instead of a pass. */
    @Test
    fun aPassTheServerRefusesOffersTheReload() {
        val activity = signedIn()
        val controller = controllerOf(activity)
        // Built by hand with one ticket key and empty lists, this pass is expected to be unknown
        // to the ticket server, so its detail fails to load.
        val unknown = MyTicketInfo(1, "Old pass", 3, 0, false, null, null, emptyList(), null, ExpireDate(emptyList(), "", emptyList(), 0),
            emptyList(), listOf(MyTicketInfoTicketKey(1, 1)), purchaseDetails = null, usageButton = "", ticketDetailButton = "", purchaseDetailButton = "")
        // The direction built from the ticket is navigated to directly, skipping My tickets.
        controller.navigate(MapHelpers.newTicketInfoState(unknown))
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), "Network error retry" in text)
        // Payment history belongs to a loaded detail, so its absence shows the reload offer stands
        // in place of the pass.
        assertFalse(text.toString(), "Payment history" in text)
    }
}

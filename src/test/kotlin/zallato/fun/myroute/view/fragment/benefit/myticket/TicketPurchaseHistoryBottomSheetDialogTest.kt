/*
 * Tests the sheet of one ticket's purchases as a logged-in user sees it. openMyTickets logs in
 * through the app's own login flow, switches to the Benefits tab and opens my tickets. The test
 * then taps the purchase details button and reads the destination and the visible text.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class TicketPurchaseHistoryBottomSheetDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()

        /** Logs the user in and opens my tickets from the Benefits header. */
        fun openMyTickets(): Activity {
            val activity = AppLauncher.start()
            // The login flow comes from the application's DI component; the cast to AppComponent2
            // fails the test if the holder gives any other component.
            val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
            // runBlocking waits until the login request finishes, so my tickets opens only after
            // the user is logged in.
            runBlocking { component.loginFlow.get().requestLogin("session-u1") }
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
            AppLauncher.idle()
            AppLauncher.tap(activity, "Benefit my ticket (3)")
            return activity
        }
    }

    /** A bought ticket's purchase details button opens the sheet of its purchases: the ticket and each purchase's date and total. */
    @Test
    fun thePurchaseDetailsButtonOpensTheTicketsPurchases() {
        val activity = openMyTickets()
        AppLauncher.tap(activity, "Purchase details")
        val nav = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController
        assertEquals(R.id.ticketPurchaseHistoryBottomSheetDialog, nav.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        // The sheet lists Bay cruise with a purchase total of 1,200, the same price that its
        // detail screen shows.
        assertTrue(text.toString(), text.containsAll(listOf("Bay cruise", "Ticket buying total price format: 1,200")))
    }
}

package zallato.`fun`.myroute.view.fragment.benefit.myticket.history

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.navigation.args.ActionGlobalToTicketPurchaseHistoryDetailFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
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
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class TicketHistoryFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /** Logs the user in, opens my tickets from the Benefits header and taps its history and refund item. */
    private fun openHistory(): Activity {
        val activity = AppLauncher.start()
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (3)")
        AppLauncher.tap(activity, "Benefit my ticket history and refund")
        return activity
    }

    /** My tickets' history item opens the history tabs, whose payment page lists the user's purchases of the last month. */
    @Test
    fun theHistoryItemOpensThePaymentsOfTheLastMonth() {
        val activity = openHistory()
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.ticket_history, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Payment history", "Ticket usage history", "Metro 24-hour ticket", "Receipt", "Bike Share Tokyo")))
        assertFalse(text.toString(), "No history in this period" in text)
    }

    /** The usage tab lists the tickets used in the last month: the used-up one, not those still unused. */
    @Test
    fun theUsageTabListsTheTicketsUsed() {
        val activity = openHistory()
        activity.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Bus day pass", "Used", "Adult ×1")))
        assertFalse(text.toString(), "Bay cruise" in text)
    }

    /** A used ticket's detail button opens the use's detail: the ticket, its status and its QR uses of the day. */
    @Test
    fun aUsedTicketsDetailShowsItsUses() {
        val activity = openHistory()
        activity.findViewById<TabLayout>(R.id.tabs)!!.getTabAt(1)!!.select()
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ma common detail")
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Ma ticket usage history details", "Bus day pass", "Used", "Harbor Gate", "Entry", "Central Gate", "Exit")))
    }

    /** A purchase's receipt button opens its detail: the ticket bought and its settlement, from the ticket server. */
    @Test
    fun aPurchasesReceiptShowsItsDetail() {
        val activity = openHistory()
        AppLauncher.tap(activity, "Receipt")
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.ticketPurchaseHistoryDetailFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Ma purchase detail", "Metro 24-hour ticket", "Paid", "Credit card", "Ticket purchase history detail total amount")))
    }

    /** A receipt the ticket server doesn't know is a failed load: the detail stays empty under its title. */
    @Test
    fun anUnknownReceiptShowsNoDetail() {
        val activity = AppLauncher.start()
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        host.navController.navigate(ActionGlobalToTicketPurchaseHistoryDetailFragment("R0", RefundStatusType.NOT_REFUNDED))
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), "Ma purchase detail" in text)
        assertFalse(text.toString(), "Ticket purchase history detail total amount" in text)
    }
}

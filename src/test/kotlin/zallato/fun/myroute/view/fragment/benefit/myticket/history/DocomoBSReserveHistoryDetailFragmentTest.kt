package zallato.`fun`.myroute.view.fragment.benefit.myticket.history

import AppLauncher
import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.navigation.args.ActionGlobalToDocomoBsReserveHistoryDetail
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
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class DocomoBSReserveHistoryDetailFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private fun controller(activity: Activity): NavController =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /** Logs the user in and opens the payment history from my tickets' history and refund item. */
    private fun openPaymentHistory(): Activity {
        val activity = AppLauncher.start()
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (3)")
        AppLauncher.tap(activity, "Benefit my ticket history and refund")
        return activity
    }

    /**
     * A bike reservation's payment opens the reservation's detail (its company, port, bike, fee and support id); not yet
     * started, it is cancelled once confirmed: it ends, refunded, and can't be cancelled again.
     */
    @Test
    fun aBikeReservationsPaymentOpensItsDetailAndItsCancelRefundsIt() {
        val activity = openPaymentHistory()
        AppLauncher.tap(activity, "Reserved")
        assertEquals(R.id.docomoBSReserveHistoryDetailFragment, controller(activity).currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Reservation details", "Bike Share Tokyo", "Harbor Park Port", "BK-002", "165yen", "Paid", "S-B20002")))
        AppLauncher.tap(activity, "Cancel the reservation")
        AppLauncher.tap(activity, "Dialog yes btn")
        val cancelled = AppLauncher.visibleText(activity)
        assertTrue(cancelled.toString(), cancelled.containsAll(listOf("Harbor Park Port", "Cancelled", "Refunded", "Ended")))
        assertFalse(cancelled.toString(), "Cancel the reservation" in cancelled)
    }

    /** A reservation the server doesn't know is a failed load: the detail stays empty under its title. */
    @Test
    fun anUnknownReservationShowsNoDetail() {
        val activity = AppLauncher.start()
        controller(activity).navigate(ActionGlobalToDocomoBsReserveHistoryDetail("B0"))
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), "Reservation details" in text)
        assertFalse(text.toString(), "Fee" in text)
    }
}

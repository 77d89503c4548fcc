/*
 * Robolectric tests of the reservation confirmation for one bike share bike. Each test signs a
 * user in, navigates straight to the confirmation with a mobility, a port and a bike, and then
 * taps the confirm button. The payment result follows the shared BenefitCalls.paymentsAccepted
 * flag. A test sets that flag before calling confirm, and the @After hook sets it back to false,
 * so a test that leaves it alone gets a refused payment. Each test passes its own bike id, and
 * BK-003 is the one refused at pre-reservation.
 */
package zallato.`fun`.myroute.view.fragment.benefit.myticket.reserve

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.navigation.args.ActionGlobalToTicketReserveConfirmFragment
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BenefitCalls
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.entity.common.Mobility
import zallato.`fun`.myroute.data.entity.ticket.BicycleInfo
import zallato.`fun`.myroute.data.entity.ticket.BicyclePortInfo

@RunWith(RobolectricTestRunner::class)
class TicketReserveConfirmFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: FragmentActivity
    /**
     * This is a getter, not a stored value, so it reads the nav controller of whichever activity
     * confirm last started. Reading it before confirm throws, because activity is lateinit.
     */
    private val controller get() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    @After
    fun refusePayments() {
        // The flag outlives each test, so without this reset an accepting test would let a later
        // test's payment go through.
        BenefitCalls.paymentsAccepted = false
    }

    /** Signed in, the bike chosen at its port is brought to its confirmation, as the share map hands it on. */
    private fun confirm(bikeId: String) {
        activity = AppLauncher.start() as FragmentActivity
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        // The sign-in runs inside runBlocking, so it has finished before the navigation below
        // starts.
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        val mobility = Mobility(bizCompanyCd = "DBS", bizName = "Bike Share Tokyo", bizGroupName = "Docomo Bike Share")
        val port = BicyclePortInfo("P01", "Central Bike Port", "1", "Bike Share Tokyo", "24 hours", 2, 5, "", emptyList(), emptyList(), emptyList())
        // These are the arguments that the share map passes when a bike is tapped, and
        // ShareReserveMapFragmentTest reaches the same destination that way.
        controller.navigate(ActionGlobalToTicketReserveConfirmFragment(mobility, port, BicycleInfo(bikeId, "", "", "1")))
        AppLauncher.idle()
    }

    /** The confirmation shows the bike share, the port and the bike; once the payment service takes the fee, the bike is reserved. */
    @Test
    fun theChosenBikeIsReservedOnceThePaymentIsTaken() {
        BenefitCalls.paymentsAccepted = true
        confirm("YKH00201")
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Ma reserve ticket confirm title", "Bike Share Tokyo",
            "Docomo bs reserve history detail port: Central Bike Port", "Docomo bs reserve history detail bike: YKH00201", "Account payment method")))
        AppLauncher.tap(activity, "Reserve ticket confirm btn text")
        // A single tap reaching complete_fragment means the pre-reservation and the payment both
        // ran with no further input.
        assertEquals(R.id.complete_fragment, controller.currentDestination?.id)
        assertTrue(AppLauncher.visibleText(activity).toString(), "Reservation completed" in AppLauncher.visibleText(activity))
    }

    /** A fee the payment service refuses: its message shows, and the confirmation stays. */
    @Test
    fun aRefusedPaymentShowsItsMessage() {
        // paymentsAccepted stays false here, so the payment service refuses the fee.
        confirm("YKH00202")
        AppLauncher.tap(activity, "Reserve ticket confirm btn text")
        assertTrue(AppLauncher.visibleText(activity).toString(), "The payment service refused the payment." in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Dialog ok button")
        // The destination is still the confirmation, which shows that the OK button only closed
        // the dialog.
        assertEquals(R.id.ticketReserveConfirmFragment, controller.currentDestination?.id)
    }

    /** A bike that a reservation still holds is refused at its pre-reservation, before any payment: its message shows. */
    @Test
    fun aBikeReservedAlreadyIsRefused() {
        BenefitCalls.paymentsAccepted = true
        // Payments are accepted in this test, so the refusal can only come from the bike's
        // pre-reservation.
        confirm("BK-003")
        AppLauncher.tap(activity, "Reserve ticket confirm btn text")
        assertTrue(AppLauncher.visibleText(activity).toString(), "This bike is reserved already." in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Dialog ok button")
        assertEquals(R.id.ticketReserveConfirmFragment, controller.currentDestination?.id)
    }

    /** Back asks whether to quit the reservation; quitting leaves the confirmation. */
    @Test
    fun backAsksBeforeQuitting() {
        confirm("YKH00203")
        // Back goes through the activity's back dispatcher, the same path as the system back key,
        // so a callback that the screen has registered handles it first.
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).toString(), "Dialog quit reserve title" in AppLauncher.visibleText(activity))
        AppLauncher.tap(activity, "Dialog quit reserve button")
        // Only leaving the confirmation is checked, not which destination follows it.
        assertTrue(controller.currentDestination?.id != R.id.ticketReserveConfirmFragment)
    }
}

package zallato.`fun`.myroute.feature.benefit.galdebex.paymentHistoryDetail

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di5.AppComponent2
import app.navigation.args.ActionGlobalToPelviRaDetailsFragment
import app.ticket9.OwnKey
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
import pelviRa.OnRefundConfirmClick
import zallato.`fun`.myroute.app.MyrouteApplication
import zallato.`fun`.myroute.data.entity.benefit.RefundStatusType

@RunWith(RobolectricTestRunner::class)
class PelviRaDetailsFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: FragmentActivity
    private val host get() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()

    private fun signedIn() {
        activity = AppLauncher.start() as FragmentActivity
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
    }

    private fun openPayment(applicationId: String) {
        signedIn()
        host.navController.navigate(ActionGlobalToPelviRaDetailsFragment("RA099", RefundStatusType.NOT_REFUNDED, "M1-02", applicationId))
        AppLauncher.idle()
    }

    /**
     * The pass's receipt on the payment history opens its payment detail: the pass, its payment and its application's
     * items; the refund, once confirmed, is done by the ticket server, which shows the pass refunded.
     */
    @Test
    fun thePassReceiptOpensItsPaymentWhoseRefundTheServerDoes() {
        signedIn()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (3)")
        AppLauncher.tap(activity, "Benefit my ticket history and refund")
        // The pass was bought three days ago: its row is scrolled to, as a user does.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        for (position in 0 until list.adapter!!.itemCount) {
            if ("Receipt of pass" in AppLauncher.visibleText(activity)) break
            list.scrollToPosition(position)
            AppLauncher.idle()
        }
        AppLauncher.tap(activity, "Receipt of pass")
        assertEquals(R.id.pelviRaDetailsFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Harbor Line Tokyo - Odaiba", "Paid", "7,200yen", "Period: 1 month", "Last name: Sato")))
        AppLauncher.tap(activity, "Refund this pass")
        AppLauncher.tap(activity, "Refund")
        val refunded = AppLauncher.visibleText(activity)
        assertTrue(refunded.toString(), refunded.containsAll(listOf("Ma dialog ticket refund done title", "Refunded", "6,980yen")))
        assertFalse(refunded.toString(), "Refund this pass" in refunded)
    }

    /** Keys that are not the pass's own are refused: the server's message shows, and the pass keeps its status. */
    @Test
    fun aRefusedRefundShowsTheServersMessage() {
        openPayment("A099")
        val fragment = host.childFragmentManager.fragments.filterIsInstance<PelviRaDetailsFragment>().first()
        fragment.viewModel.onAction(OnRefundConfirmClick(listOf(OwnKey(1, 1))))
        AppLauncher.idle()
        assertTrue(AppLauncher.visibleText(activity).toString(), "These tickets are not the pass's own." in AppLauncher.visibleText(activity))
        assertEquals(RefundStatusType.NOT_REFUNDED, fragment.viewModel.state.value.refundStatus)
    }

    /** An application the server doesn't know: the payment still shows, with the network error and no repeat purchase. */
    @Test
    fun anUnknownApplicationShowsThePaymentWithTheError() {
        openPayment("A0")
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Harbor Line Tokyo - Odaiba", "Network error title")))
        assertFalse(text.toString(), "Commuter pass renew button" in text)
    }

    /** The repeat purchase opens the purchase settings of the same pass. */
    @Test
    fun theRepeatPurchaseOpensThePassSettings() {
        openPayment("A099")
        AppLauncher.tap(activity, "Commuter pass renew button")
        assertEquals(R.id.priveLixSettingsFragment, host.navController.currentDestination?.id)
    }
}

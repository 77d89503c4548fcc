/*
 * Checks the usage-history detail of a commuter pass. The first test signs in as session-u1 and
 * reaches the detail from the Benefits tab, as a user would. The second navigates straight to the
 * detail with ticket keys the server doesn't know. Both read the visible text after
 * AppLauncher.idle.
 */
package zallato.`fun`.myroute.feature.benefit.galdebex.usageHistoryDetail

import AppLauncher
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di5.AppComponent2
import app.navigation.args.ActionGlobalToCPUsageHistoryDetailFragment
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
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey

@RunWith(RobolectricTestRunner::class)
class CPUsageHistoryDetailFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private lateinit var activity: FragmentActivity
    /**
     * Read on each access, so it always belongs to the activity from the latest signedIn call.
     */
    private val controller get() = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().navController

    /**
     * Starts the activity before signing in, then waits on the login through runBlocking; the
     * login result is not checked here.
     */
    private fun signedIn() {
        activity = AppLauncher.start() as FragmentActivity
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
    }

    /** The pass in use's usage history opens its detail: the pass in use, and the pass items and applicant of its application. */
    @Test
    fun thePassInUseShowsItsUsageAndItsApplication() {
        signedIn()
        // Selecting the Benefits item in the bottom bar switches tabs; the list is read only after
        // AppLauncher.idle.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (3)")
        // The pass's screen is opened and then left with a back press, and only after that is the
        // usage-history entry tapped.
        AppLauncher.tap(activity, "Harbor Line Tokyo - Odaiba")
        activity.onBackPressedDispatcher.onBackPressed()
        AppLauncher.idle()
        AppLauncher.tap(activity, "Ticket usage history")
        assertEquals(R.id.cpUsageHistoryDetailFragment, controller.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        // Adult ×1 and the pass's status come from the usage side; period, purpose and last name
        // come from application A099.
        assertTrue(text.toString(), text.containsAll(listOf("Harbor Line Tokyo - Odaiba", "Metro", "In use", "Adult ×1",
            "Period: 1 month", "Purpose: Commuting to work", "Last name: Sato")))
    }

    /** Keys of no pass are refused by the ticket server: the detail shows the refusal's dialog and no ticket. */
    @Test
    fun aTicketTheServerDoesNotKnowShowsTheRefusal() {
        signedIn()
        // The key (1, 1) belongs to no pass; the application id is still given.
        controller.navigate(ActionGlobalToCPUsageHistoryDetailFragment(arrayOf(MyTicketInfoTicketKey(1, 1)), "A099"))
        AppLauncher.idle()
        val text = AppLauncher.visibleText(activity)
        // The refusal is recognised by its dialog's close button text, and its absence of In use
        // shows that no ticket is displayed.
        assertTrue(text.toString(), "Ma common close" in text)
        assertFalse(text.toString(), "In use" in text)
    }
}

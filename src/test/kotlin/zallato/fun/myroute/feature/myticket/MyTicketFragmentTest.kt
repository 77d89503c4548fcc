package zallato.`fun`.myroute.feature.myticket

import AppLauncher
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
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class MyTicketFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    /**
     * A logged-in user's Benefits header opens the my-ticket screen, which loads the user's tickets from the server and
     * lists those still valid (a used-up one is left out) with their buttons.
     */
    @Test
    fun theBenefitsHeaderOpensTheTicketsTheUserHolds() {
        val activity = AppLauncher.start()
        val component = (RuntimeEnvironment.getApplication() as MyrouteApplication).componentHolder.get() as AppComponent2
        runBlocking { component.loginFlow.get().requestLogin("session-u1") }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        AppLauncher.tap(activity, "Benefit my ticket (0)")
        val host = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        assertEquals(R.id.myTicketFragment, host.navController.currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Metro 24-hour ticket", "Bay cruise", "Start using", "Ticket details")))
        assertFalse(text.toString(), "Bus day pass" in text)
    }
}

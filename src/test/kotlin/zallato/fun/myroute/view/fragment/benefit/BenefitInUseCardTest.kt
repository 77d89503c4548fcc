package zallato.`fun`.myroute.view.fragment.benefit

import AppLauncher
import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zallato.`fun`.myroute.data.entity.benefit.MyTicketInfoTicketKey
import zallato.`fun`.myroute.view.fragment.benefit.myticket.usage.TicketUseFlow

/** The Benefits tab's card of the ticket in use, for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class BenefitInUseCardTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun serve() = AppLauncher.serve()
    }

    private fun benefits(activity: Activity): Activity {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.nav_benefit_graph
        AppLauncher.idle()
        return activity
    }

    /**
     * With one ticket in use, the sightseeing pass that the server's notice describes first, the card names it and its tap
     * opens the pass's catalog with its admissions (held tickets that other tests started are left out of the notice).
     */
    @Test
    fun theCardOpensTheCatalogOfThePassInUse() {
        val activity = benefits(TicketUseFlow.start())
        val repository = TicketUseFlow.component().ticketRepository.get()
        val notice = repository.ticketStateFlow.value!!
        runBlocking { repository.updateTicketCounts(notice.copy(usedTicketInfo = notice.usedTicketInfo.take(1))) }
        AppLauncher.idle()
        AppLauncher.tap(activity, "Tokyo sightseeing pass")
        assertEquals(R.id.catalogTicketFragment, TicketUseFlow.navController(activity).currentDestination?.id)
        val text = AppLauncher.visibleText(activity)
        assertTrue(text.toString(), text.containsAll(listOf("Tokyo sightseeing pass", "Tower admission", "River bus ride")))
    }

    /** With a held ticket started too, the card counts the tickets in use, and its tap opens none. */
    @Test
    fun withSeveralInUseTheCardOpensNone() {
        val activity = TicketUseFlow.start()
        runBlocking { TicketUseFlow.component().ticketRepository.get().activateTickets("103", listOf(MyTicketInfoTicketKey(10302, 2))) }
        benefits(activity)
        val count = TicketUseFlow.component().ticketRepository.get().ticketStateFlow.value!!.usedTicketInfo.size
        assertTrue(count >= 2)
        AppLauncher.tap(activity, "$count")
        assertEquals(R.id.salesFragment, TicketUseFlow.navController(activity).currentDestination?.id)
    }
}

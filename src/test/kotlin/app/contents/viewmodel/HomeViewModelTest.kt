/*
 * Builds HomeViewModel straight from the app's component, without a screen. The test then pushes
 * ticket notices into the ticket repository and reads the view model's ui state. After each push,
 * the main looper is idled so that the view model's collectors on the main thread see the update.
 */
package app.contents.viewmodel

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di5.AppComponent2
import app.di5.RepositoryModule
import app.di5.ScopeComponent
import app.ticket.data2.TicketInUseState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ticket.TicketInfo
import ticket.TicketNotice
import zallato.`fun`.myroute.app.MyrouteApplication

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @Test
    fun showsTheTicketInUseOfTheTicketNotice() {
        val application = RuntimeEnvironment.getApplication() as MyrouteApplication
        // The same component that the running app uses, so the view model and the test share one
        // ticket repository.
        val c = application.componentHolder.get() as AppComponent2
        // The view model component's case 131 builds it.
        val module = RepositoryModule(c, ScopeComponent(c), SavedStateHandle())
        val viewModel = module.provider131.get() as HomeViewModel
        // Runs the view model's start-up work that was posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        val used = listOf(TicketInfo(ticketName = "one-day pass"))
        // One ticket in the notice's in-use list: the state shows that ticket by name, and the
        // expiry alert turns on.
        runBlocking { c.ticketRepository.get().updateTicketCounts(TicketNotice(null, 1, used, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TicketInUseState(true, "one-day pass", false), viewModel.uiStateFlow.value.ticketInUseState)
        assertEquals(true, viewModel.uiStateFlow.value.showTicketExpiringAlert)

        // With two tickets in use, the state shows the count "2" instead of a name, and its last
        // flag turns true.
        runBlocking { c.ticketRepository.get().updateTicketCounts(TicketNotice(null, 0, used + used, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TicketInUseState(true, "2", true), viewModel.uiStateFlow.value.ticketInUseState)
    }
}

package app.contents.viewmodel

import android.os.Looper
import app.di5.AppComponent2
import app.ticket.data2.TicketInUseState
import app.ticket6.ResourceHolder
import campaign.CampaignRepository
import facilitymap.RemainingTimeFormatter
import invitation.MyStationInvitationUseCase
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
        val c = application.componentHolder.get() as AppComponent2
        // As the view model component's case builds it.
        val viewModel = HomeViewModel(
            c.memoRepository.get(), c.spotRepository.get(), c.myStationRepository.get(), c.contentsRepository.get(),
            c.noticeRepository.get(), c.regionAreaManager.get(), c.ticketRepository.get(), c.myRouteAgreementRepository.get(),
            c.popupPreferences.get(), c.accountTypeStore.get(), c.recentlyShownTracker.get(),
            ResourceHolder(c.ticketRepository.get(), c.resourceProvider.get()),
            CampaignRepository(c.remoteConfigRepository.get(), c.noticeRepository.get(), c.myRouteAgreementRepository.get()),
            MyStationInvitationUseCase(c.remoteConfigRepository.get()), RemainingTimeFormatter(c.resourceProvider.get(), 1),
        )
        shadowOf(Looper.getMainLooper()).idle()

        val used = listOf(TicketInfo(ticketName = "one-day pass"))
        runBlocking { c.ticketRepository.get().updateTicketCounts(TicketNotice(null, 1, used, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TicketInUseState(true, "one-day pass", false), viewModel.uiStateFlow.value.ticketInUseState)
        assertEquals(true, viewModel.uiStateFlow.value.showTicketExpiringAlert)

        runBlocking { c.ticketRepository.get().updateTicketCounts(TicketNotice(null, 0, used + used, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TicketInUseState(true, "2", true), viewModel.uiStateFlow.value.ticketInUseState)
    }
}

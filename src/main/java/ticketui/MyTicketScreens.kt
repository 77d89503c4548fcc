package ticketui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import jp.co.toyota.myroute.R
import app.ticket.nav.OfflineState
import app.ticket.nav.TicketsAvailableState
import app.ui8.AppTheme
import app.ui8.ShowDialog
import app.ui8.showTicketList
import app.ui8.MyTicketSingleCard
import app.ui8.InUseTicketEntryRow
import app.ui8.DocomoBikeShareCard
import app.ui8.DeviceChangingInUseDialog
import app.ticket.nav.MyIxsaVanChangingInUseData
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment

/**
 * The my-ticket screen's content (what the fragment sets on its ticket view; app/dispatch6/DispatchingLambda's kind 28
 * with MyTicketComposeContent's kind 0 in compiled form): the view model's state in the app's theme, its dialog and
 * the tickets in use and bought, a card each, then the commuter passes in use and the bike-share reservations, or offline
 * the offline notice with its reload button and the tickets in use (the fragment carries out the state's action).
 * While a transfer of the tickets to another device waits, its notice shows after the passes in use. TicketListComposables'
 * sections, which also hold the commuter pass cards, wait on those cards (README).
 */
@Composable
fun MyTicketScreen(fragment: MyTicketFragment, view: ComposeView) {
    val uiState by fragment.viewModel.uiState.collectAsState()
    AppTheme {
        when (val state = uiState) {
            is OfflineState -> Column {
                ShowDialog(state.dialog)
                showTicketList(uiState = state)
            }
            is TicketsAvailableState -> Column(Modifier.padding(16.dp)) {
                ShowDialog(state.dialog)
                (state.usingTicketList + state.purchasedTicketList).forEach {
                    MyTicketSingleCard(Modifier.padding(bottom = 8.dp), it)
                }
                // The commuter passes in use, as the offline list shows them: a tap opens the pass
                state.cpUsingCardList.forEach {
                    Column(Modifier.padding(bottom = 8.dp)) { InUseTicketEntryRow(entry = it) }
                }
                // A transfer of the tickets to another device waits: its notice, whose button opens the device change
                state.myTicket.myTicketInfoCyroTixDeviceNotification?.let {
                    Column(Modifier.padding(bottom = 8.dp)) {
                        DeviceChangingInUseDialog(MyIxsaVanChangingInUseData(it, state.onClickDeviceChangingButton))
                    }
                }
                // The bike-share reservations, in use and reserved: a tap on one in use opens its ticket
                (state.usingUsageItems + state.purchasedDocomoBikeTicketList).forEach {
                    Column(Modifier.padding(bottom = 8.dp)) { DocomoBikeShareCard(Modifier, it) }
                }
            }
        }
    }
}

/**
 * The screen's title bar (app/ui8/MyCollectionScreens.kt's toolbar): its back button leaves the screen; online, its
 * history and refund item opens the ticket history (the toolbar hides the item when its first flag is set: offline).
 */
@Composable
fun MyTicketTitleBar(fragment: MyTicketFragment) {
    val online by fragment.viewModel.cleanupHandler.collectAsState()
    app.ui8.MyTicketScreen(
        showHistoryMenu = !online,
        onBackPressed = { fragment.findNavController().popBackStack() },
        onRightClicked = { fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_to_ticket_history)) },
        enabled = false,
    )
}

/** The screen's ad banner: the ads SDK is a stand-in, so no ad is shown. */
@Composable
fun MyTicketAdBanner() = Column {}

package ticketui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.ticket.nav.TicketsAvailableState
import app.ui8.AppTheme
import app.ui8.ShowDialog
import app.ui8.MyTicketSingleCard
import zallato.`fun`.myroute.feature.myticket.MyTicketFragment

/**
 * The my-ticket screen's content (what the fragment sets on its ticket view; app/dispatch6/DispatchingLambda's kind 28
 * with MyTicketComposeContent's kind 0 in compiled form): the view model's state in the app's theme, its dialog and
 * the tickets in use and bought, a card each (the fragment carries out the state's action). TicketListComposables'
 * sections, which also hold the commuter pass, bike share and device change cards, wait on those cards (README).
 */
@Composable
fun MyTicketScreen(fragment: MyTicketFragment, view: ComposeView) {
    val uiState by fragment.viewModel.uiState.collectAsState()
    AppTheme {
        when (val state = uiState) {
            is TicketsAvailableState -> Column(Modifier.padding(16.dp)) {
                ShowDialog(state.dialog)
                (state.usingTicketList + state.purchasedTicketList).forEach {
                    MyTicketSingleCard(Modifier.padding(bottom = 8.dp), it)
                }
            }
        }
    }
}

/** The screen's title bar: its back button leaves the screen (app/ui8/MyCollectionScreens.kt's toolbar). */
@Composable
fun MyTicketTitleBar(fragment: MyTicketFragment) {
    app.ui8.MyTicketScreen(
        showHistoryMenu = true,
        onBackPressed = { fragment.findNavController().popBackStack() },
        onRightClicked = {},
        enabled = false,
    )
}

/** The screen's ad banner: the ads SDK is a stand-in, so no ad is shown. */
@Composable
fun MyTicketAdBanner() = Column {}

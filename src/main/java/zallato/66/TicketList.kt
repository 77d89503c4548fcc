/*
 * Renders the route's ticket list from a state flow: the title always, a spinner while loading,
 * and one name-and-company block per ticket.
 */
package zallato.`66`

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.tickets.RouteTicketListUiState
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.StateFlow
import zallato.`fun`.myroute.data.entity.benefit.TicketSectionItem

/** The route's ticket list: its title, then each ticket's name and company once loaded. */
@Composable
internal fun TicketList(ticketItems: StateFlow<RouteTicketListUiState>) {
    val state by ticketItems.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.ma_route_ticket_list_title))
        // The spinner sits above whatever tickets the state already holds, and those tickets are
        // not hidden while it loads.
        if (state.isLoading) {
            CircularProgressIndicator()
        }
        // Only TicketSectionItem entries are drawn, so any other kind of item in ticketList is
        // skipped. A null name or company shows as empty text.
        state.ticketList.filterIsInstance<TicketSectionItem>().forEach { ticket ->
            Column(Modifier.padding(vertical = 8.dp)) {
                Text(ticket.name.orEmpty())
                Text(ticket.company?.name.orEmpty())
            }
        }
    }
}

/*
 * Turns the detail view model's UI state into the screen's Compose tree. draw collects the state
 * flow and lays out the title bar, an optional progress indicator and a scrolling column. It hands
 * each used ticket to UsedTicket, which writes its lines straight into that column. State flows
 * one way, from the view model down, and the only action leaving the screen is the back tap, which
 * pops the navigation stack.
 */
package history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.dispatch6.IdoneoUsageHistoryItemUiModel
import app.dispatch6.TicketPurchaseHistoryDetailViewModel
import app.dispatch6.TicketUsageHistoryChildUiModel
import app.ui3.ToolbarWithTitle
import app.ui8.AppTheme
import jp.co.toyota.myroute.R

/**
 * The ticket use detail screen's content (zallato/60/TicketUsageHistoryDetailFragment): under its title bar, whose back
 * button leaves the screen, each used ticket the view model loaded, with its status, validity and shop, and its uses by
 * day (time, place and entry or exit); a progress indicator while it loads.
 */
class TicketUsageContent(private val fragment: Fragment, private val navController: NavController) {

    @Composable
    fun draw(viewModel: TicketPurchaseHistoryDetailViewModel) {
        // Collecting as state makes draw recompose whenever the view model publishes a new state,
        // so the bar's loading flag and the list follow it.
        val state by viewModel.uiState.collectAsState()
        AppTheme {
            Column(Modifier.fillMaxSize()) {
                ToolbarWithTitle(
                    titleText = stringResource(R.string.ma_ticket_usage_history_details),
                    onLeftButtonClick = { navController.popBackStack() },
                    isLoading = state.isLoading,
                )
                // The indicator sits above the list rather than replacing it, so any tickets
                // already in the state still show while loading.
                if (state.isLoading) CircularProgressIndicator(Modifier.padding(16.dp))
                Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                    // Tickets draw in list order, and an empty list leaves only the bar.
                    state.childUiModelList.forEach { UsedTicket(it) }
                }
            }
        }
    }

    @Composable
    private fun UsedTicket(ticket: TicketUsageHistoryChildUiModel) {
        Text(ticket.name, style = MaterialTheme.typography.titleMedium)
        Text(ticket.usageStatusName, style = MaterialTheme.typography.bodyMedium)
        // Either bound may be null and then prints empty, so two nulls show just " - ".
        Text("${ticket.validAt.orEmpty()} - ${ticket.validAndLimitAt.orEmpty()}", style = MaterialTheme.typography.bodySmall)
        if (ticket.shopName.isNotEmpty()) Text(ticket.shopName, style = MaterialTheme.typography.bodySmall)
        ticket.used.forEach { day ->
            Spacer(Modifier.height(12.dp))
            Text(day.date, style = MaterialTheme.typography.labelLarge)
            // Only items of this type are drawn; any other kind of item in a day is skipped
            // without a trace.
            day.items.filterIsInstance<IdoneoUsageHistoryItemUiModel>().forEach { use ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(use.usedTime, Modifier.padding(end = 12.dp))
                    // The weight gives the place all the width left after the time and the action,
                    // which pushes the action to the row's end.
                    Text(use.usedLocation, Modifier.weight(1f))
                    Text(use.usedActionName)
                }
            }
        }
        // This gap separates one ticket from the next.
        Spacer(Modifier.height(24.dp))
    }
}

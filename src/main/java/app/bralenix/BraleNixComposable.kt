/*
 * Renders the limited-time ticket screen from a StateFlow of BraleNixUiState and recomposes on
 * each new state. It shows a fixed title, the area title when non-empty, a spinner while loading,
 * the ticket section's tickets, then the names of the other sections. When the state's dialog is
 * an Error, an alert with the network-error text appears over the column. Both dismissing it and
 * tapping OK call that error's onDismissRequest.
 */
package app.bralenix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The area's limited-time tickets: the screen's title and the area's, each ticket of the ticket section (name and
 * company), the names of the other sections; a failed load shows the network error until it is dismissed.
 */
@Composable
fun BraleNixComposable(state: StateFlow<BraleNixUiState>) {
    val uiState by state.collectAsState()
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(stringResource(R.string.limited_time_ticket))
        if (uiState.title.isNotEmpty()) {
            Text(uiState.title)
        }
        // The lists below are drawn whatever isLoading is, so the spinner can appear above tickets
        // already in the state.
        if (uiState.isLoading) {
            CircularProgressIndicator()
        }
        // A null ticket list draws nothing, and a ticket without a company shows an empty second
        // line.
        uiState.ticketList.orEmpty().forEach { ticket ->
            Column(Modifier.padding(vertical = 8.dp)) {
                Text(ticket.name.orEmpty())
                Text(ticket.company?.name.orEmpty())
            }
        }
        uiState.nonTicketSections.orEmpty().forEach { section ->
            Text(section.sectionName.orEmpty())
        }
    }
    (uiState.dialog as? Error)?.let { error ->
        AlertDialog(
            onDismissRequest = error.onDismissRequest,
            confirmButton = { TextButton(onClick = error.onDismissRequest) { Text(stringResource(R.string.dialog_ok_button)) } },
            text = { Text(stringResource(R.string.network_error_title)) },
        )
    }
}

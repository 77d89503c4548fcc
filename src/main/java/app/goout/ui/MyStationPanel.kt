package app.goout.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.navigation.findNavController
import app.core2.AnalyticsTracker
import app.navigation.args.ActionGlobalToOperationStatusBottomSheet
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import j3.composeWith
import jp.co.toyota.myroute.R
import runtime.snapshot.Composer

/**
 * The home's my-station panel (written from its callers, BrivoZoContent and the fragment's station branch, in their
 * compiled form): each saved station's name and line, with its line's first operation notice (a tap opens the line's
 * operation status), the first station only until the panel is expanded; [contentAlpha] is
 * the panel's opacity (the fragment's fade steps).
 */
fun MyStationPanel(uiState: BrivoZoUiState, modifier: Modifier?, overlayAlpha: Float, contentAlpha: Float, composer: Composer, changed: Int) =
    composeWith(composer) { MyStationPanel(uiState, modifier ?: Modifier, contentAlpha) }

@Composable
private fun MyStationPanel(uiState: BrivoZoUiState, modifier: Modifier, contentAlpha: Float) {
    val state = uiState.myStationState as? SuccessBrivoZoState ?: return
    val view = LocalView.current
    Column(modifier.fillMaxWidth().alpha(contentAlpha)) {
        for (card in if (state.isExpanded) state.stations else state.stations.take(1)) {
            Column(Modifier.padding(vertical = 8.dp)) {
                Text(card.detail.node.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(card.detail.link.name, style = MaterialTheme.typography.bodyMedium)
                // A line with notices shows the first one's status; its tap opens the line's operation status.
                card.operation?.information?.firstOrNull()?.let { notice ->
                    Text(notice.condition, Modifier.clickable {
                        AnalyticsTracker.action("tap_mystation_trainstatus", mapOf<String, Any>())
                        view.findNavController().navigate(ActionGlobalToOperationStatusBottomSheet(card.operation, null))
                    }.padding(vertical = 4.dp), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
        if (state.stations.size > 1) {
            Text(stringResource(R.string.more_symbol), Modifier.clickable(onClick = state.onExpandClick).padding(vertical = 8.dp))
        }
    }
}

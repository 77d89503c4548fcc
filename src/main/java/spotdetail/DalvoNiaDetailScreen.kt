package spotdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dalvonia.DalvoNiaDetailUiState
import app.dalvonia.DalvoNiaDetailViewModel

/**
 * The place detail sheet's content ([DalvoNiaDetailFragment][zallato.`fun`.myroute.view.fragment.spot.DalvoNiaDetailFragment]):
 * the view model's state as the place's name, rating, address and distance, then one row a detail (its icon and
 * text), with a progress indicator while the detail loads.
 */
@Composable
fun DalvoNiaDetailScreen(viewModel: DalvoNiaDetailViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    DalvoNiaDetailSheet(uiState)
}

/** The sheet's content for one state: also the spot check screen's sheet (`SpotCheckUiState.sheetUiState`). */
@Composable
fun DalvoNiaDetailSheet(uiState: DalvoNiaDetailUiState) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = uiState.name, style = MaterialTheme.typography.titleMedium)
        if (uiState.rating > 0f) {
            Text(text = "%.1f".format(uiState.rating), style = MaterialTheme.typography.bodySmall)
        }
        Text(text = uiState.address, style = MaterialTheme.typography.bodyMedium)
        uiState.distance?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
        }
        uiState.rowItems.forEach { row ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                row.icon?.let { Icon(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(20.dp)) }
                Text(text = row.value ?: row.key.orEmpty(), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

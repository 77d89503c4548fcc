/*
 * Draws only the history title, full width in titleMedium with 16dp padding; it takes no state.
 */
package zallato.`66`

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.toyota.myroute.R

/** The search history screen's header: its title above the history list. */
@Composable
fun HistoryScreen() {
    // The list itself is drawn elsewhere, below this text.
    Text(
        text = stringResource(R.string.map_search_my_spot_history),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = MaterialTheme.typography.titleMedium,
    )
}

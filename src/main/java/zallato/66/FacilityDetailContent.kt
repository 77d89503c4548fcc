/*
 * Shows the view model's selected facility when there is one, and otherwise the facility passed
 * in. The saved count and the line list come from that same data, and the save button hands the
 * passed-in facility to the view model. The lines section appears only when the facility carries
 * station info.
 */
package zallato.`66`

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.search.FacilityViewModel
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.map.Facility

/**
 * A facility's detail: its name, address and notes, how many of the user's lists hold it with the save button (the
 * save sheet), and, once loaded, the lines that stop there with their directions.
 */
@Composable
fun FacilityDetailScreen(viewModel: FacilityViewModel, facilityDetail: Facility) {
    // The passed-in facilityDetail is used when the selected spot state is null or holds no
    // facility.
    val facility = viewModel.selectedSpotState.collectAsState().value?.facility ?: facilityDetail
    // savedCount may be null, for example before it has loaded.
    val savedCount = viewModel.savedCount.collectAsState().value
    Column(Modifier.fillMaxWidth()) {
        // Title, address and notes are stacked with paddings that leave no gap on the sides.
        Text(facility.name, Modifier.padding(16.dp, 12.dp, 16.dp, 4.dp), style = MaterialTheme.typography.titleLarge)
        facility.address?.let { Text(it, Modifier.padding(16.dp, 0.dp), style = MaterialTheme.typography.bodyMedium) }
        (facility.msgList.orEmpty() + facility.description).filter(String::isNotBlank).forEach {
            // Every msgList entry is shown first and the description last, each on its own line,
            // with blank strings dropped.
            Text(it, Modifier.padding(16.dp, 4.dp), style = MaterialTheme.typography.bodySmall)
        }
        Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null savedCount gives empty text, but the weighted Text still pushes the button to
            // the right edge.
            Text(savedCount?.let { stringResource(R.string.facility_detail_saved_count, it) }.orEmpty(), Modifier.weight(1f))
            // The passed-in facilityDetail is sent even when the view model's selected facility is
            // the one on screen, and the second argument is always null.
            Button(onClick = { viewModel.addFavoriteFacility(facilityDetail, null) }) {
                Text(stringResource(R.string.facility_detail_save))
            }
        }
        val lines = facility.stationInfoList.orEmpty()
        // The divider and the lines heading appear only when at least one line exists.
        if (lines.isNotEmpty()) {
            HorizontalDivider()
            Text(stringResource(R.string.facility_detail_lines), Modifier.padding(16.dp, 8.dp), style = MaterialTheme.typography.titleSmall)
        }
        lines.forEach { line ->
            Column(Modifier.fillMaxWidth().padding(16.dp, 6.dp)) {
                Text(line.linkName, style = MaterialTheme.typography.bodyLarge)
                // Destinations with a null name are skipped, and each named one gets its own
                // direction line.
                line.destinations.mapNotNull { it.name }.forEach {
                    Text(stringResource(R.string.facility_detail_direction, it), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

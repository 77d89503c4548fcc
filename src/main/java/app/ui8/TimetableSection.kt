/*
 * Lays out up to two equal-width buttons in a full-width row, one for the timetable and one for
 * the operation status. Each button is shown only when its flag is true.
 */
package app.ui8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui3.ActionButton
import jp.co.toyota.myroute.R

@Composable
fun TimetableStatusSection(
    showTimetable: Boolean,
    showOperationStatus: Boolean,
    onTimetableClick: () -> Unit,
    onOperationStatusClick: () -> Unit,
    textStyle: TextStyle = tertiaryCaptionDefault(MaterialTheme.typography),
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 9.dp),
) {
    // Both buttons use weight(1f), so a single visible button fills the whole row, and two visible
    // buttons split it around the 8 dp gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (showTimetable) {
            ActionButton(
                text = stringResource(R.string.ma_timetable_title),
                onClick = onTimetableClick,
                modifier = Modifier.weight(1f),
                textStyle = textStyle,
                contentPadding = padding,
            )
        }
        // When both flags are false the row has no children and shows nothing.
        if (showOperationStatus) {
            ActionButton(
                text = stringResource(R.string.ma_common_operation_status),
                onClick = onOperationStatusClick,
                modifier = Modifier.weight(1f),
                textStyle = textStyle,
                contentPadding = padding,
            )
        }
    }
}

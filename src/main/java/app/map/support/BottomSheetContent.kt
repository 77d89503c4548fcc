/*
 * Lays out one full-width row, padded 16 dp at the sides, inside the app theme. It passes a
 * timetable and status section two flags derived from code2, plus two debounced click handlers
 * that call back into the fragment. For example, "102" turns on both flags, "105" turns on only
 * the timetable flag, and null or any other code turns on neither.
 */
package app.map.support

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.search.MapPinInfo
import app.ui.compose5.ClickDebouncer
import androidx.compose.material3.MaterialTheme
import app.ui8.AppTheme
import app.ui8.TimetableStatusSection
import app.ui8.tertiaryCaptionDefault
import zallato.`fun`.myroute.view.fragment.map.MainMapBottomSheetFragment

@Composable
fun BottomSheetContent(
    code2: String?, fragment: MainMapBottomSheetFragment, state: MapPinInfo?
) {
    AppTheme {
        val noRegions = code2 == "105" || code2 == "102"
        val uksOnly = code2 == "102"

        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)) {
            TimetableStatusSection(
                showTimetable = noRegions,
                showOperationStatus = uksOnly,
                // the debouncers are remembered with their click handlers
                onTimetableClick = remember(fragment, state) {
                    // Keying on fragment and state rebuilds the debouncer when the pin changes, so
                    // navigation uses the current state. The second remember keeps the same method
                    // reference until the debouncer itself changes.
                    ClickDebouncer { fragment.onNavigateClicked(state) }
                }.let { debouncer -> remember(debouncer) { debouncer::handleClick } },
                onOperationStatusClick = remember(fragment, state) {
                    ClickDebouncer { fragment.onUpdateClicked() }
                }.let { debouncer -> remember(debouncer) { debouncer::handleClick } },
                textStyle = tertiaryCaptionDefault(MaterialTheme.typography)
            )
        }
    }
}

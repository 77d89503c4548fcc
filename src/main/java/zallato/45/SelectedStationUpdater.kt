/*
 * Writes the selected station, possibly null, into the view model's UI state through an atomic
 * state update.
 */
package zallato.`45`

import selection.SelectedStation
import kotlinx.coroutines.flow.update

internal class SelectedStationUpdater(private val model: BrivoZoViewModel) {
    suspend fun update(collector: SelectedStation?) {
        model.uiState.update {
            it.copy(selectStation = collector)
        }
    }
}

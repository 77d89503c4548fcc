/*
 * Watches the in-use ticket use case's selected station and applies each value through
 * SelectedStationUpdater, so the newest value wins.
 */
package zallato.`45`

import kotlinx.coroutines.flow.collectLatest

internal class StationFlowCollector(private val model: BrivoZoViewModel) {
    suspend operator fun invoke() {
        model.inUseTicketInfoUseCase.selectedStationFlow().collectLatest { station ->
            SelectedStationUpdater(model).update(station)
        }
    }

}

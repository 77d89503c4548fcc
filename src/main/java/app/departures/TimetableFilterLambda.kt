/*
 * Carries out the Done step of the timetable filter screen for a TimetableViewModel. It pushes the
 * current type and destination lists into the repository's flows and marks the screen state as
 * loaded. It then reports the names of the selected entries, along with the route arguments, as a
 * metric.
 */
package app.departures

import kotlinx.coroutines.flow.update
import logging.PerfLogger
import timetable.TimetableLoadedState

internal class TimetableFilterLambda(private val viewModel: TimetableViewModel) {
    suspend operator fun invoke() {
        val repository = viewModel.myStationRepository
        repository.stationsFlow.emit(viewModel.filterState.value.types)
        repository.busLocationsFlow.emit(viewModel.filterState.value.destinations)

        // Runs after both emits, so the loaded state is set only once the repository has the
        // lists.
        viewModel.filterState.update { it.copy(action = TimetableLoadedState) }

        val args = viewModel.timetableParams
        val types =
            viewModel.filterState.value.types.filter { it.isSelected }.map { it.name }
        val destinations =
            viewModel.filterState.value.destinations.filter { it.isSelected }.map { it.name }
        val params = mapOf(
            "title" to args.nodeName,
            "ID" to args.nodeId.toInt(),
            "line_name" to args.lineName,
            "direction" to args.direction,
            "filter_type" to types,
            "filter_name" to destinations
        )
        // When no logger is set, the call is skipped and no metric is sent.
        PerfLogger.logger?.reportMetric("tap_mystation_timetable_filter_complete", params)
    }
}

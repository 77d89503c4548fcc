/*
 * Builds one my-station card per route stop, each paired with its train operation info, and emits
 * them with any error as a single MyStationUi.
 */
package zallato.`45`

import route.RouteStop
import mystation.MyStationCard
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import kotlinx.coroutines.flow.FlowCollector

internal class StationLoadCollector {
    suspend operator fun invoke(flowCollector: FlowCollector<BrivoZoViewModel.MyStationUi>, stations: List<RouteStop>, trainInfo: Map<String, TrainOperationInfo>, error: Exception?) {
        // Info is looked up by the stop detail's id, so a stop with no entry gets null info, and
        // card order follows the stops.
        val cards = stations.map { station ->
            MyStationCard(station = station, trainOperationInfo = trainInfo[station.detail().id()])
        }
        flowCollector.emit(
            BrivoZoViewModel.MyStationUi(
                stations = cards,
                error = error
            )
        )

    }
}

/*
 * Merges resident pins and map pins into one list and emits it, dropping each resident pin whose
 * MySpot id also appears among the map pins.
 */
package zallato.`fun`.myroute.viewmodel.map

import zallato.`fun`.myroute.data.entity.account.MySpot
import kotlinx.coroutines.flow.FlowCollector
import log.Logger
import pin.PassArgs

internal class VisiblePinsCombiner {
    suspend operator fun invoke(
        collector: FlowCollector<List<PassArgs>>,
        residentPins: List<PassArgs>,
        mapPins: List<PassArgs>?
    ) {
        Logger.i(
            "#allPins args : residentPins=${residentPins.size}, mapPins=${mapPins?.size}"
        )
        // Map pins without MySpot data contribute no id, so they never remove resident pins.
        val ids = mapPins?.mapNotNull { (it.data as? MySpot)?.id } ?: emptyList()
        val filtered = residentPins.filterNot { pin ->
            (pin.data as? MySpot)?.let { spot -> ids.contains(spot.id) } == true
        }
        // Resident spots 1 and 2 with map spots 2 and 3 give 1, 2, 3, with map pins last.
        val result = if (!mapPins.isNullOrEmpty()) filtered + mapPins else filtered
        collector.emit(result)
    }
}

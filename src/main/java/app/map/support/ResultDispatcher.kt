/*
 * Forwards a chosen search history entry to one of three SearchHistoryDelegate actions by kind: 0
 * selects it, 1 searches a route to it, and any other value adds it to my spots.
 */
package app.map.support

import app.search.MapSearchHistory
import app.ui8.SearchHistoryDelegate

class ResultDispatcher(
    val handler: SearchHistoryDelegate,
    val kind: Int
) : Function1<MapSearchHistory, Unit> {
    override fun invoke(p1: MapSearchHistory) {
        val item = p1
        when (kind) {
            0 -> {
                handler.onSelect(item)
            }
            1 -> {
                // Both non-select actions pass the same fixed tag string.
                handler.searchRouteToHistoryItem(item, "TS-071")
            }
            else -> {
                handler.addHistoryItemToMySpot(item, "TS-071")
            }
        }
    }
}

/*
 * Emits map state to flow collectors. One function emits the single item to show, and the other
 * emits the pin list to draw, with the selected pin appended.
 */
package app.map3

import app.map2.MapPinItem
import zallato.`fun`.myroute.data.entity.account.MySpot
import zallato.`fun`.myroute.data.entity.map.Facility
import kotlinx.coroutines.flow.FlowCollector
import logging.PerfLogger

suspend fun pinUpdateWithSelected(
    presenter: FlowCollector<MapItem?>,
    selected: MapPinItem?,
    facilities: List<MapPinItem>?
) {
    // A selected pin wins. Otherwise a list, even an empty one, gives a PlainPin of its first
    // entry's Facility, or of null, and no list gives null.
    val result = when {
        selected != null -> MapPin(selected.data as Facility)
        facilities != null -> PlainPin(facilities.firstOrNull()?.data as? Facility)
        else -> null
    }
    presenter.emit(result)
}

suspend fun pinUpdateWithFacilities(
    emitter: FlowCollector<List<MapPinItem>>,
    items: List<MapPinItem>,
    selected: MapPinItem?
) {
    val size = items.size

    val msg = "[x] okck $size selected "

    PerfLogger.d(msg + selected)

    // A selected pin is shown alongside the list unless it is one of the user's own spots
    val updated = if (selected != null && selected.data !is MySpot)
        items + selected
    else items

    emitter.emit(updated)
}

package app.route.search

import app.map2.MapPinItem
import kotlin.coroutines.Continuation

/** The bus route map's shown pins: its markers, and the selected pin where the markers don't hold it. */
class PinSelectionLambda(
    private val arity: Int,
    private val kind: Int,
    private val completion: Continuation<Any?>?,
) : suspend (List<MapPinItem>, MapPinItem?) -> List<MapPinItem> {
    override suspend fun invoke(markers: List<MapPinItem>, selected: MapPinItem?): List<MapPinItem> =
        if (selected == null || markers.any { it.pos == selected.pos }) markers else markers + selected
}

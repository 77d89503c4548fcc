package app.filter

import app.map2.MapPinItem
import kotlin.coroutines.Continuation

/**
 * The map's spot pins against its query (kind 4, the one kind a caller passes): the spots while no
 * query is set; a query's own pins (the view model's traffic flow) take their place while it is.
 */
class SpotQueryCombiner(
    val kind: Int,
    val arity: Int,
    completion: Continuation<*>?,
) : suspend (List<MapPinItem>, Any?) -> List<MapPinItem> {

    override suspend fun invoke(spots: List<MapPinItem>, query: Any?): List<MapPinItem> =
        if (query == null) spots else emptyList()
}

package shared

import app.map2.MapPinItem
import app.route.search.BusRouteMapViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 21: the bus route map's pins ([first]) become its markers and its bus stop pin ([second]) the selected one. */
class SharedLambda(
    private val target: Any,
    private val first: Any?,
    private val second: Any?,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = target as BusRouteMapViewModel
        viewModel.markers.value = first as List<MapPinItem>
        viewModel.kSelectedMarker.value = second as MapPinItem
    }
}

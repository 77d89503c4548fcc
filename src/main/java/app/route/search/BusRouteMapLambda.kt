package app.route.search

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The bus route map's loads: kind 0 the user's my spots as its markers, any other the device's location. */
class BusRouteMapLambda(
    private val viewModel: BusRouteMapViewModel,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) SpotListLoader(viewModel).loadSpots() else SpotListLoader(viewModel).updateLocation()
    }
}

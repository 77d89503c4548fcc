package zallato.`fun`.myroute.viewmodel.map

import app.route.search.BusRouteMapViewModel
import kotlinx.coroutines.flow.FlowCollector
import zallato.`fun`.myroute.data.client.rest.response.GetBusLocationInfoResponse
import kotlin.coroutines.Continuation

/** The bus route map's bus locations: [BusRouteLoader]'s polling, emitted into the flow's collector. */
class BusRouteMapSourceLambda(
    private val viewModel: BusRouteMapViewModel,
    private val completion: Continuation<Any?>?,
) : suspend (FlowCollector<GetBusLocationInfoResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<GetBusLocationInfoResponse>) = BusRouteLoader(viewModel).collect(collector)
}

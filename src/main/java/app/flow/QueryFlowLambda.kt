package app.flow

import app.map2.MapPinItem
import app.map2.toFacilitySpot
import app.route.search.MapViewModel
import app.route.search.TransportationCategory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation

/**
 * The map's traffic pins by its query (kind 24, the one kind a caller passes): a transport category
 * picked in the category row searches that category's facilities around its camera position, with
 * the view model's loading flag up meanwhile; no query, or another kind of query, gives null.
 */
class QueryFlowLambda(
    val queryState: StateFlow<Any?>,
    completion: Continuation<*>?,
    val viewModel: MapViewModel,
    val kind: Int,
) : suspend (FlowCollector<List<MapPinItem>?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<MapPinItem>?>) {
        queryState.collect { query ->
            if (query !is TransportationCategory) {
                collector.emit(null)
                return@collect
            }
            viewModel.setLoading(true)
            val target = query.position.target
            // The category's type, the position and the zoom lead, as the other facility searches pass them.
            val facilities = viewModel.facilitySearchRepository.fetchFacilities(
                query.item.type, target.latitude.toString(), target.longitude.toString(), query.position.zoom.toInt().toString(), null, null, null,
            )
            collector.emit(facilities.map { it.toFacilitySpot() })
            viewModel.setLoading(false)
        }
    }
}

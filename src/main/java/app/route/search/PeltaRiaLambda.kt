/*
 * Combines the spot ids, traffic ids, map top and item cache into a single selection and emits it
 * to the flow collector. The kind chooses which view model resolves the ids, and it also chooses
 * whether the items become spot-list items or my-spot items.
 */
package app.route.search

import app.account.state.DebouncedClickView
import app.core2.toMySpotItem
import app.map2.toSpotItem
import app.spot.MapSearchTop
import com.google.firebase.perf.metrics.h_2
import kotlinx.coroutines.flow.FlowCollector

class PeltaRiaLambda(
    private val repository: DebouncedClickView,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, List<Any?>?, List<Any?>?, MapSearchTop?, Map<Any?, Any?>?) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        spotIds: List<Any?>?,
        trafficIds: List<Any?>?,
        spotInfo: MapSearchTop?,
        spotCache: Map<Any?, Any?>?,
    ) {
        h_2.D(arrayOf<Any?>())
        // Kind 0 serves SpotListViewModel, every other kind MapViewModel2
        val result: Any? = when (kind) {
            0 -> resolveSpots(repository as SpotListViewModel, spotIds, spotCache, trafficIds, spotInfo)
            else -> resolveMapSpots(repository as MapViewModel2, spotIds, spotCache, trafficIds, spotInfo)
        }
        h_2.D(arrayOf<Any?>())
        collector.emit(result)
    }

    private fun resolveSpots(
        viewModel: SpotListViewModel,
        ids: List<Any?>?,
        cache: Map<Any?, Any?>?,
        traffic: List<Any?>?,
        data: MapSearchTop?,
    ): SpotSelection? {
        // Branches are tried in order. Two or more ids give a multiple selection, and exactly one
        // id gives a single one. An empty id list matches neither branch, so with traffic ids
        // present it resolves the traffic ids instead. The map top is used only when both lists
        // are null, and null is emitted when everything is null.
        return when {
            ids != null && ids.size > 1 -> MultipleSpots(viewModel.resolveItems(ids, cache).map { it.toSpotItem() })
            ids != null && ids.size == 1 -> SingleSpot(viewModel.resolveItems(ids, cache).first().toSpotItem())
            traffic != null -> MultipleSpots(viewModel.resolveItems(traffic, cache).map { it.toSpotItem() })
            data != null -> SearchTopSpots(data)
            else -> null
        }
    }

    /**
     * Follows the same order as resolveSpots, but it wraps the results in the map's own selection
     * types.
     */
    private fun resolveMapSpots(
        viewModel: MapViewModel2,
        ids: List<Any?>?,
        cache: Map<Any?, Any?>?,
        traffic: List<Any?>?,
        data: MapSearchTop?,
    ): MapSelection? {
        return when {
            ids != null && ids.size > 1 -> MapMultipleSpots(viewModel.resolveItems(ids, cache).map { it.toMySpotItem() })
            ids != null && ids.size == 1 -> MapSingleSpot(viewModel.resolveItems(ids, cache).first().toMySpotItem())
            traffic != null -> MapMultipleSpots(viewModel.resolveItems(traffic, cache).map { it.toMySpotItem() })
            data != null -> MapSearchTopSpots(data)
            else -> null
        }
    }
}

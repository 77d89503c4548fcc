/*
 * Starts collecting one flow of the main map view model, picked by kind: 0 collects routeOptions
 * with a CollectSuspendLambda built with code 14, and any other kind collects filteredMapItems
 * with FilteredItemsCollectLambda kind 0.
 */
package app.map.support

import app.mycollection.CollectSuspendLambda
import coroutine.LaunchScope
import flows.FlowCollectors
import zallato.`fun`.myroute.view.fragment.map.MainMapFragment

class MainMapCollectLambda(
    private val kind: Int,
    private val fragment: MainMapFragment,
) {
    suspend fun invoke(scope: LaunchScope) {
        when (kind) {
            0 -> {
                val routeOptions = fragment.mapViewModel.routeOptions
                FlowCollectors.collectEach(routeOptions, CollectSuspendLambda(fragment, null, 14))
            }
            else -> {
                val filteredMapItems = fragment.mapViewModel.filteredMapItems
                FlowCollectors.collectEach(filteredMapItems, FilteredItemsCollectLambda(0, fragment, null))
            }
        }
    }
}

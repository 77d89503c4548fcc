package app.map3

import app.route.search.NearestSearchViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * The nearby traffic list's loaders, picked by [kind] on [target]: 25 refreshes the device's
 * location; 27 loads the spots around each location the repository publishes (1,200 m), the
 * loading flag telling the screen that none were found.
 */
class SuspendActionLambda(private val target: Any, private val kind: Int) {

    suspend fun invoke() {
        val viewModel = target as NearestSearchViewModel
        when (kind) {
            25 -> viewModel.locationRepository.updateLocation()
            else -> viewModel.locationState.collectLatest { location ->
                val spots = viewModel.nearestSearchRepository.fetchNearest(location.latitude, location.longitude, 1200)
                viewModel.nearestListState.value = spots
                viewModel.loadingState.value = spots.isEmpty()
            }
        }
    }
}

/*
 * Exposes the repository's location flow, a nearest-spot list and a loading flag, and starts two
 * SuspendActionLambda tasks, with codes 25 and 27, in viewModelScope. The tasks start at
 * construction only if location permission is already granted; otherwise launchLoaders must be
 * called later.
 */
package app.route.search

import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.content.LocationHelper
import app.map3.SuspendActionLambda
import app.spot.NearestSpotInfo
import app.ticket8.AuthRestClient
import app.ticket8.LocationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NearestSearchViewModel(
    val nearestSearchRepository: AuthRestClient, val locationRepository: LocationRepository
) : DebouncedClickView() {

    val locationState = locationRepository.locationFlow
    val nearestListState = MutableStateFlow(emptyList<NearestSpotInfo>())
    val nearestListFlow = nearestListState.asStateFlow()
    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    init {
        if (LocationHelper.hasLocationPermission()) launchLoaders()
    }

    fun launchLoaders() {
        // Two separate launches, so the tasks run concurrently and neither waits for the other.
        viewModelScope.launch { SuspendActionLambda(this@NearestSearchViewModel, 25).invoke() }
        viewModelScope.launch { SuspendActionLambda(this@NearestSearchViewModel, 27).invoke() }
    }
}

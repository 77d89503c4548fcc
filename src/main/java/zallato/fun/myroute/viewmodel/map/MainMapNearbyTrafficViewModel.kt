/*
 * Exposes nearby places and a loading flag to a map screen as read-only state flows. A refresh
 * launches a location refresh and a nearest-place fetch in viewModelScope, and the fetch publishes
 * its result list.
 */
package zallato.`fun`.myroute.viewmodel.map

import base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.SelectedPlace
import androidx.lifecycle.viewModelScope
import zallato.`fun`.myroute.data.repository.LocationRepository
import zallato.`fun`.myroute.data.repository.NearestSearchRepository
import zallato.`fun`.myroute.utils.FeatureFlags

class MainMapNearbyTrafficViewModel(
    private val nearestSearchRepository: NearestSearchRepository,
    private val locationRepository: LocationRepository
) : BaseViewModel() {
    companion object

    /**
     * Obtained once at construction; each traffic load reads its value at the moment it runs.
     */
    private val currentLocation = locationRepository.currentLocation()
    private val mutableTrafficItems = MutableStateFlow<List<SelectedPlace>>(emptyList())
    val nearbyTrafficItems = mutableTrafficItems.asStateFlow()
    private val mutableLoading = MutableStateFlow(false)
    val isLoading = mutableLoading.asStateFlow()

    init {
        // When the flag is off, the list stays empty until refresh is called.
        if (FeatureFlags.enableNearbyTraffic) {
            refresh()
        }
    }

    fun refresh() {
        // Neither job waits for the other, so the fetch may use the location held before this
        // refresh completes.
        launchLocationRefresh()
        launchTrafficLoad()
    }

    private fun launchTrafficLoad() {
        viewModelScope.launch {
            setLoading(true)
            val location = currentLocation.value
            val items = nearestSearchRepository.fetchNearest(location.latitude,
                location.longitude, "1200".toInt())
            // Replaces the whole list, so an empty result clears earlier items.
            mutableTrafficItems.emit(items)
            mutableLoading.emit(items.isEmpty())
            setLoading(false)
        }
    }

    private fun launchLocationRefresh() = viewModelScope.launch {
        setLoading(true)
        locationRepository.refresh()
        setLoading(false)
    }
}

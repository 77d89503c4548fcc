package app.route.search

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.display.SpotDisplayType
import app.flowsource.OptionsFlow
import app.map.MapSpotRepository
import app.options.FlowOptions
import app.ticket8.LocationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class SpotMapViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    mapRepository: MapSpotRepository
) : DebouncedClickView() {
    /**
     * Cleared only when a collected location arrives; nothing here sets it back to true.
     */
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()
    private val _selected = MutableStateFlow(false)
    val selected = _selected.asStateFlow()
    /**
     * Seeded with the tracker's current value, so location has a value before any collection
     * emits.
     */
    private val _location = MutableStateFlow(locationRepository.locationFlow.value)
    val location = _location.asStateFlow()
    private var activeJob: Job? = null

    init {
        viewModelScope.launch {
            locationRepository.locationUpdates.collect {
                // A location update starts a collection only when none is active; after
                // stopTracking clears activeJob, the next update restarts it.
                if (activeJob == null) {
                    collectSpots()
                }
            }
        }
    }

    val trackingState = liveData<Unit> {
        // The liveData block runs only while trackingState has an active observer, so location
        // updates depend on the UI observing it.
        locationRepository.startLocationUpdates().collect()
    }

    /**
     * Lazily starts on the first subscriber; until mapState emits, spots holds Default.
     */
    val spots = mapRepository.mapState
        .map { it.displayType }
        .stateIn(viewModelScope, SharingStarted.Lazily, SpotDisplayType.Default)

    // Waits for any running collection to finish cancelling, then starts a new one.
    private suspend fun collectSpots() {
        // Cancel and wait before replacing, so two collections never write _location at the same
        // time.
        activeJob?.cancelAndJoin()
        activeJob = OptionsFlow(FlowOptions(2, 0, null))
            .filter { _selected.value }
            .distinctUntilChanged { old, new -> old == new }
            .map { it.location }
            .onEach { locationResult ->
                _loading.value = false
                _location.value = locationResult
            }
            .launchIn(viewModelScope)
    }

    private suspend fun stopTracking() {
        activeJob?.cancelAndJoin()
        // Null here is what lets the next location update in init start a new collection.
        activeJob = null
    }

    fun setSelected(select: Boolean) {
        viewModelScope.launch {
            // Set before collecting, because the filter reads _selected on every emission.
            _selected.value = select

            if (!select) {
                stopTracking()
            } else {
                collectSpots()
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            stopTracking()
            collectSpots()
        }
    }
}

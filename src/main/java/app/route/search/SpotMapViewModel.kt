/*
 * Backs a spot map with a location stream, a loading flag, the repository's display type and pin
 * selection. Location tracking runs as a single job guarded by a mutex. collectSpots cancels any
 * old job and waits for it to end before launching a new one, and stopTracking cancels the job and
 * clears it. setSelected and refresh run these steps in viewModelScope, and the init collector
 * also starts a collection on a location emission whenever no job is held. Location values reach
 * the location flow only while selected is true. Camera gestures turn selection off, and marker
 * taps select the pin stored in the marker's tag.
 */
package app.route.search

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.account.state.DebouncedClickView
import app.display.SpotDisplayType
import app.map.MapSpotRepository
import app.map2.MapPinItem
import app.ticket8.LocationRepository
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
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
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
internal class SpotMapViewModel @Inject constructor(
    private val locationRepository: LocationRepository,
    mapRepository: MapSpotRepository
) : DebouncedClickView() {
    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()
    private val _selected = MutableStateFlow(false)
    val selected = _selected.asStateFlow()
    /**
     * Starts from the repository's current value, so location has a value before any tracked
     * emission arrives.
     */
    private val _location = MutableStateFlow(locationRepository.locationFlow.value)
    val location = _location.asStateFlow()
    private var activeJob: Job? = null
    private val jobMutex = Mutex()

    init {
        viewModelScope.launch {
            locationRepository.locationFlow.collect {
                // A location emission starts a collection only when no job is held, so after
                // stopTracking the next emission starts one even with selection off; the filter
                // then holds values back until selected is true.
                if (activeJob == null) {
                    collectSpots()
                }
            }
        }
    }

    /**
     * Asks the repository for a location update once the LiveData gains an active observer; it
     * never emits a value.
     */
    val trackingState = liveData<Unit> {
        locationRepository.updateLocation()
    }

    /**
     * Lazily started: the map state is collected from the first subscriber on, and Default is held
     * until it emits.
     */
    val spots = mapRepository.mapState
        .map { it.displayType }
        .stateIn(viewModelScope, SharingStarted.Lazily, SpotDisplayType.Default)

    // Waits for any running collection to finish cancelling, then starts a new one.
    private suspend fun collectSpots() {
        jobMutex.withLock {
            activeJob?.cancelAndJoin()
            // The filter runs before the duplicate check, so only values passed while selected are
            // compared. Each passed value clears the loading flag and becomes the new location.
            activeJob = locationRepository.locationFlow
                .filter { _selected.value }
                .distinctUntilChanged { old, new -> old == new }
                .onEach { locationResult ->
                    _loading.value = false
                    _location.value = locationResult
                }
                .launchIn(viewModelScope)
        }
    }

    private suspend fun stopTracking() {
        jobMutex.withLock {
            activeJob?.cancelAndJoin()
            // A null job lets the init collector start a new collection on the next location
            // emission.
            activeJob = null
        }
    }

    fun setSelected(select: Boolean) {
        viewModelScope.launch {
            // The flag is set before the job changes, so a newly started collection's filter
            // already sees the new value.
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

    private val _showPermissionPage = MutableStateFlow(false)
    /** The pins the map shows; each value replaces the map's markers. */
    val clusterItems = MutableStateFlow<List<MapPinItem>>(emptyList()).asStateFlow()
    private val _selectedPin = MutableStateFlow<MapPinItem?>(null)
    val selectedPin = _selectedPin.asStateFlow()
    /** Bounds the camera is to show; null leaves the camera where it is. */
    val visibleRange = MutableStateFlow<LatLngBounds?>(null).asStateFlow()
    val mapType = MutableStateFlow(GoogleMap.MAP_TYPE_NORMAL).asStateFlow()

    fun setShowPermissionPage(show: Boolean) {
        _showPermissionPage.value = show
    }

    fun selectPin(item: MapPinItem) {
        _selectedPin.value = item
    }

    /** A camera move that the user starts by a gesture is no move to a pin. */
    fun onCameraMove(reason: Int) {
        // Other reasons, such as API or developer animations, leave the selection as it is.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) setSelected(false)
    }

    /** A tapped marker's pin becomes the selected pin. */
    fun onMarkerClick(marker: Marker): Boolean {
        // A marker without a MapPinItem tag returns false, leaving the click to the map's default
        // handling; returning true consumes the click.
        val pin = marker.tag as? MapPinItem ?: return false
        selectPin(pin)
        return true
    }
}

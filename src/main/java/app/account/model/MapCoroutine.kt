/*
 * Extension and top-level suspend functions that load data and push it into view-model state for a
 * sections list, a composition loader with retries, a station timetable screen, map category taps,
 * route updates and a my-page screen. Most state writes use a read, copy and compareAndSet loop on
 * a StateFlow: if another writer changes the value between the read and the write, the loop reads
 * again and rebuilds the copy instead of overwriting that change. The map handlers fetch places
 * around a centre, turn them into pins, and emit the nearest pin as the selection before emitting
 * the full list.
 */
package app.account.model

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.departures.MyStationTimetableViewModel
import app.di.DependencyContainer
import app.geo.distanceBetween
import app.identity.AuthProvider
import app.listener.RouteUpdateListener
import app.map2.velraTiaToPin
import app.map2.facilityToPin
import app.prefs.AppPrefs
import app.repository.RouteSearchRepository
import app.route.condition.RouteCondition
import app.route.model.MyStation
import app.route.model.MyStationLine
import app.route.search.FacilityCategoryEvent
import app.route.search.MainMapViewModel
import app.route.search.MapViewModel2
import app.route.search.SpotCategoryEvent
import app.route.search.SpotItemCategoryEvent
import app.spot.SpotCategoryInfo
import app.spot.TransportationCategory
import app.banner.TransportType
import app.util.parseDistance
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import zallato.`fun`.myroute.utils.map.MyCollectionAMapType
import kotlinx.coroutines.launch
import mypage.MyPageViewModel
import ob.o_2
import ob.p_2
import runtime.snapshot.d1_2
import app.ui7.zc_2

suspend fun MultiModalSearchViewModel.refreshSectionList() {
    val stateFlow = this.uiState
    while (true) {
        val current = stateFlow.value
        // The fetch sits inside the retry loop, so a failed compareAndSet fetches again; a null
        // result becomes an empty list.
        val sections = searchRepository.fetchSections().orEmpty()
        val next = current.copy(sectionList = sections)
        if (stateFlow.compareAndSet(current, next)) break
    }
}

suspend fun loadComposition(
    onRetry: suspend (Int, Throwable) -> Boolean,
    context: Context,
    spec: p_2,
    resultState: d1_2,
) {
    var exception: Throwable? = null
    // Because the loop checks failedCount == 0 first, the first pass never calls onRetry, and
    // exception!! is only reached after a catch has set it.
    var failedCount = 0
    // Retries only while the result is not yet successful and the retry callback allows it
    while (!((resultState.value as o_2).w.value as Boolean) &&
        (failedCount == 0 || onRetry(failedCount, exception!!))
    ) {
        try {
            val composition = zc_2.a(
                context,
                spec,
                null,
                "fonts/",
                ".ttf",
                "__LottieInternalDefaultCacheKey__"
            )
            val result = resultState.value as o_2
            // Locking on the result object and checking v again keeps a value set by another
            // caller from being overwritten, and stops d.P from being called for it.
            synchronized(result) {
                if (!(result.v.value as Boolean)) {
                    result.e.value = composition
                    result.d.P(composition)
                }
            }
        } catch (e: Throwable) {
            exception = e
            failedCount++
        }
    }
    // Runs only if v is still false and at least one attempt threw. For example, if two attempts
    // fail and onRetry(2, second) returns false, the second exception is stored in i and passed to
    // d.k0.
    if (!((resultState.value as o_2).v.value as Boolean) && exception != null) {
        val result = resultState.value as o_2
        synchronized(result) {
            if (!(result.v.value as Boolean)) {
                result.i.value = exception
                result.d.k0(exception)
            }
        }
    }
}

/**
 * Marks the screen as loading and fills in the station name when the args lack one. It then
 * fetches the detail, picks the first direction, saves the station and line, emits the three
 * timetables, and finally writes all remaining fields while clearing isLoading.
 */
suspend fun MyStationTimetableViewModel.loadTimetableScreen() {
    val repository = stationRepository
    val stateFlow = uiState
    val stationArgs = args
    while (true) {
        val current = stateFlow.value
        if (stateFlow.compareAndSet(current, current.copy(isLoading = true))) break
    }
    if (stationArgs.stationName.length == 0) {
        val stations = repository.fetchStationList()
        h_2.D()
        // If no station in the list matches stationCode, no name is emitted and loading continues.
        val name = stations.firstOrNull { it.id == stationArgs.stationCode }?.name
        if (name != null) {
            stationNameFlow.emit(name)
        }
    }
    val detail = repository.fetchStationDetail(
        stationArgs.companyCode,
        stationArgs.stationCode,
        stationArgs.lineCode
    )
    while (true) {
        val current = stateFlow.value
        // selectedDirection becomes null when the detail has no directions.
        val next = current.copy(selectedDirection = detail.directions.firstOrNull())
        if (stateFlow.compareAndSet(current, next)) break
    }
    val station = detail.station
    if (station != null) {
        // The station's own transport type wins; an empty args code is turned into null, so the
        // station is saved only when some type code exists. The line row at the end of this block
        // is inserted either way.
        val typeCode = station.transportType?.code ?: stationArgs.transportTypeCode.ifEmpty { null }
        if (typeCode != null) {
            h_2.D()
            repository.myStationDao.insertMyStation(
                MyStation(station.stationCode, station.stationName, station.companyName, typeCode, station.address)
            )
        }
        repository.myStationDao.insertStationLine(MyStationLine(station.routeId, station.routeName))
    }
    // A null station, or a null timetable list, yields an empty list, so the three emits and the
    // realtime check below still run.
    val weekday = station?.weekdayTimetables?.flatMap { it.times } ?: emptyList()
    val saturday = station?.saturdayTimetables?.flatMap { it.times } ?: emptyList()
    val holiday = station?.holidayTimetables?.flatMap { it.times } ?: emptyList()
    // True if any single time in any of the three lists carries realtimeInfo.
    val hasRealtimeInfo = listOf(weekday, saturday, holiday).any { times ->
        times.any { it.realtimeInfo != null }
    }
    // updateTimetables is launched in viewModelScope and not awaited, so it runs alongside the
    // emits that follow.
    viewModelScope.launch { updateTimetables(weekday, saturday, holiday) }
    weekdayTimetableFlow.emit(weekday)
    saturdayTimetableFlow.emit(saturday)
    holidayTimetableFlow.emit(holiday)
    val info = detail.trainOperationInfo ?: TrainOperationInfo()
    // A missing station or status gives congestion level 0 and isRegistered false.
    val level = station?.status?.level ?: 0
    val isRegistered = station?.isRegistered ?: false
    // Falls back to the type decoded from the args code, but only when that code is non-empty.
    val transportType = station?.transportType
        ?: stationArgs.transportTypeCode.takeIf { it.length > 0 }?.let { TransportType.fromCode(it) }
    while (true) {
        val current = stateFlow.value
        val next = current.copy(
            isLoading = false,
            trainOperationInfo = info,
            congestionLevel = level,
            isRegistered = isRegistered,
            transportType = transportType,
            hasRealtimeInfo = hasRealtimeInfo,
        )
        if (stateFlow.compareAndSet(current, next)) break
    }
}

suspend fun MainMapViewModel.onTransportationCategoryClick(
    category: TransportationCategory,
    cameraPosition: CameraPosition,
    center: LatLng,
    radius: Int,
) {
    // The old facility selection and the camera event and name are cleared or emitted before the
    // fetch, so they change even if the fetch throws. Coordinates and radius are sent as strings.
    selectedFacilityFlow.value = null
    cameraEventFlow.emit(FacilityCategoryEvent(category, cameraPosition))
    categoryNameFlow.emit(category.name)
    val facilities = searchRepository.fetchFacilities(
        category.code,
        center.latitude.toString(),
        center.longitude.toString(),
        radius.toString(),
    )
    val pins = facilities.map { facilityToPin(it) }
    val selected = findNearestPin(pins, center)
    // The selection is a one-item list holding the nearest pin, or null when there are no pins.
    selectedSpotFlow.emit(selected?.let { listOf(it) })
    spotsFlow.emit(pins)
    // Category results reset the collection map type before updateMapState redraws.
    collectionMapType.value = MyCollectionAMapType.NOT_SELECTED
    updateMapState()
}

suspend fun MainMapViewModel.onSpotCategoryClick(
    category: SpotCategoryInfo,
    cameraPosition: CameraPosition,
    center: LatLng,
    radius: Int,
) {
    categoryNameFlow.emit(category.categoryName)
    cameraEventFlow.emit(SpotCategoryEvent(category, cameraPosition))
    val response = searchRepository.fetchEventSpots(
        category.categoryId,
        null,
        null,
        Pair(center.latitude.toString(), center.longitude.toString()),
    )
    // Items whose distance cannot be parsed are dropped. The radius check compares
    // distance.toInt(), so a parsed 500.9 with radius 500 is kept.
    val pins = response?.velraTiaContentInfo?.let { infos ->
        infos.filterNotNull()
            .filter { info ->
                val distance = parseDistance(info.distance)
                distance != null && distance.toInt() <= radius
            }
            .mapNotNull { info -> velraTiaToPin(info, category, parseDistance(info.distance)) }
    } ?: emptyList()
    // Duplicates are removed and the pins sorted before the nearest pin is chosen from them.
    val spotList = MainMapViewModel.sortedPins(MainMapViewModel.distinctPins(pins))
    val selected = findNearestPin(spotList, center)
    selectedSpotFlow.emit(selected?.let { listOf(it) })
    spotsFlow.emit(spotList)
    updateMapState()
}

/**
 * Works like the spot category handler, but emits no category name. It converts pins through
 * toSpotPins, finds the nearest pin inline, and ends by clearing loadingState instead of calling
 * updateMapState.
 */
suspend fun MapViewModel2.onSpotItemCategoryClick(
    category: SpotCategoryInfo,
    cameraPosition: CameraPosition,
    center: LatLng,
    radius: Int,
) {
    cameraEventFlow.emit(SpotItemCategoryEvent(category, cameraPosition))
    val response = searchRepository.fetchEventSpots(
        category.categoryId,
        null,
        null,
        Pair(center.latitude.toString(), center.longitude.toString()),
    )
    val pins = response?.velraTiaContentInfo?.let { infos ->
        infos.filterNotNull()
            .filter { info ->
                val distance = parseDistance(info.distance)
                distance != null && distance.toInt() <= radius
            }
            .mapNotNull { info -> velraTiaToPin(info, category, parseDistance(info.distance)) }
    } ?: emptyList()
    val spots = toSpotPins(pins)
    // minByOrNull returns null for an empty list, which makes the emitted selection null.
    val nearest = spots.map { Pair(distanceBetween(center, it.pos), it) }.minByOrNull { it.first }
    val spot = nearest?.second
    selectedSpotFlow.emit(spot?.let { listOf(it) })
    spotsFlow.emit(spots)
    loadingState.value = false
}

suspend fun collectRouteUpdates(
    container: DependencyContainer,
    departure: String,
    arrival: String,
    condition: RouteCondition?,
    listener: RouteUpdateListener,
    position: Int,
) {
    // The cast throws if the container holds a different repository type.
    val repository = container.repository as RouteSearchRepository
    // collect suspends until the flow ends; each emitted value is forwarded together with the
    // caller's position.
    repository.observeRoutes(departure, arrival, condition?.id).collect {
        listener.onRouteUpdated(it, position)
    }
}

suspend fun MyPageViewModel.loadMyPageState() {
    val stateFlow = this.viewState

    // Logged-out users get a name from resolveDisplayName(false) and a state with isLoggedIn false
    // and no error. The function returns without running the logged-in steps.
    if (!AppPrefs.isLoggedIn()) {
        while (true) {
            val current = stateFlow.value
            val name = resolveDisplayName(false)
            val next = current.copy(displayName = name, isLoggedIn = false, errorMessage = null)
            if (stateFlow.compareAndSet(current, next)) break
        }
        return
    }

    // With an empty name refreshNotice runs first; the name is then resolved as for any other
    // logged-in user.
    if (stateFlow.value.displayName.isEmpty()) {
        refreshNotice()
    }

    while (true) {
        val current = stateFlow.value
        // The name is resolved inside the loop, so a failed compareAndSet resolves it again.
        val name = resolveDisplayName(true)

        // Load authentication type from SharedPreferences
        val prefs = AppPrefs.getSharedPreferences()
        // A missing key reads as -1.
        val accountTypeValue = prefs.getInt("ACCOUNT_TYPE", -1)
        AuthProvider.fromValue(accountTypeValue)

        // track sits inside the retry loop, so it runs again each time compareAndSet fails.
        karteClient.track()

        val next = current.copy(displayName = name, isLoggedIn = true, errorMessage = null)
        if (stateFlow.compareAndSet(current, next)) break
    }
}

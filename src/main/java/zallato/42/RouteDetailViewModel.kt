/*
 * Backs a route detail map screen. It loads one route's detail, its point info and the user's
 * saved spots, and exposes the results as StateFlows that the UI observes. The route to load and
 * its search type come from navigation arguments. Routes already visited are kept in an ordered
 * history, so that stepping to the next or previous route reuses a loaded detail before asking the
 * repository for the adjacent one. Loading, processing, busy and navigating flags are combined
 * into derived flows that decide what the screen may show or do.
 */
package zallato.`42`

import analytics.AnalyticsLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.cacheMySpots
import com.google.android.gms.maps.model.LatLng
import app.analytics2.KarteClient
import zallato.`fun`.myroute.data.entity.account.ResidenceCountries
import zallato.`fun`.myroute.data.entity.route.Point
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.LocationRepository
import zallato.RouteDirection
import zallato.RouteRepository
import zallato.`fun`.myroute.view.fragment.map.RouteDetailFragmentArgs
import jp.co.toyota.myroute.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import marker.MySpotMarker
import marker.toMySpotMarker
import myspot.MySpotRepository
import prefs.AccountPreferences
import prefs.OnboardingPreferences
import app.resources.ResourceProvider
import route.RouteDetail
import route.RouteInfo
import tracking.KarteEvent
import transport.TransportType

class RouteDetailViewModel(
    private val routeRepository:RouteRepository,
    locationRepository:LocationRepository,
    private val mySpotRepository:MySpotRepository,
    savedStateHandle:SavedStateHandle,
    private val resourceProvider:ResourceProvider,
    private val karteClient:KarteClient
):ViewModel(){
    private val routeArgs=RouteDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val spotsState= MutableStateFlow<List<MySpotMarker>>(emptyList())
    val spotsFlow: StateFlow<List<MySpotMarker>> =spotsState.asStateFlow()
    val routeNo: String =routeArgs.routeNo
    val searchType: SearchTrsType =routeArgs.searchTrsType
    private val currentLocationFlow: StateFlow<LatLng> = locationRepository.currentLocation
    private val currentDetailState = MutableStateFlow<RouteDetail?>(null)
    val currentDetailFlow: StateFlow<RouteDetail?> = currentDetailState.asStateFlow()
    private val routeInfoState = MutableStateFlow<RouteInfo?>(null)

    /**
     * Set by beginLoading and cleared by endLoading; while it is true, carOnlyFlow is forced to
     * false.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState

    /**
     * Cleared by endLoading as well as by setProcessing(false).
     */
    private val processingState = MutableStateFlow(false)
    val processingFlow: StateFlow<Boolean> = processingState

    // True for a car search whose points all use a car, a rental car or car sharing
    val carOnlyFlow: StateFlow<Boolean> = combine(loadingState, currentDetailState) { loading, detail ->
        val points = detail?.points
        // Any other search type, or a detail that has not loaded or has no points, gives false.
        if (!loading && routeArgs.searchTrsType == SearchTrsType.CAR && !points.isNullOrEmpty()) {
            val carTypes = setOf(TransportType.CAR, TransportType.CAR_RENTAL, TransportType.CAR_SHARING)
            points.all { it.trsType in carTypes }
        } else {
            false
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * True only when the route is not car-only and nothing is loading, so any car-only route hides
     * whatever this flow gates.
     */
    val canShowFlow: StateFlow<Boolean> = combine(carOnlyFlow, loadingState) { carOnly, loading -> !carOnly && !loading }
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Stays null until both the detail points and the point info list have loaded. Points are
     * keyed by pointNo, and if two points share a pointNo, associateBy keeps the last one.
     */
    val routeSpotsFlow: StateFlow<Pair<Map<String,Point>, List<RouteInfo.PointInfo>>?> = combine(currentDetailState, routeInfoState) { detail, info ->
        if (detail?.points == null || info?.pointInfoList == null) null else Pair(detail.points!!.associateBy { it.pointNo }, info.pointInfoList!!)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)


    /**
     * Kept in route order: a fetched next route is appended and a fetched previous route is
     * inserted at index 0. For example, history [A, B] becomes [P, A, B] after the previous route
     * P of A is fetched.
     */
    private val historyList: MutableList<RouteDetail> = ArrayList()
    private var busyState = MutableStateFlow(false)
    private var navigatingState=MutableStateFlow(false)

    /**
     * True while the first detail loads or while a next/previous step is running.
     */
    val busyFlow: StateFlow<Boolean> = combine(busyState, navigatingState) { busy, navigating -> busy || navigating }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Nested as route number to point number to spot list, so spots fetched for one route survive
     * switching to another route.
     */
    private val spotsByRouteState = MutableStateFlow<Map<String, Map<String, List<String>>>>(emptyMap())
    /**
     * Exposes only the inner map for the route now shown, or an empty map when no detail is loaded
     * or nothing has been fetched for that route.
     */
    val spotsByRouteFlow: StateFlow<Map<String, List<String>>> =combine(currentDetailState, spotsByRouteState) { detail, map -> detail?.let { map[it.routeNo] } ?: emptyMap() }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())


    /**
     * Sends one tracking event for each point flagged as a mobility link. Departure and arrival
     * are the names of the route's first and last points.
     */
    private fun logMobilityLinks( routeDetail:RouteDetail) {
        val mobilityPoints: List<Point>? = routeDetail.points?.filter { it.isMobilityLink }
        if (mobilityPoints?.isNotEmpty() == true) {
            val indicate = routeDetail.points?.firstOrNull()?.pointName ?: ""
            val destination = routeDetail.points?.lastOrNull()?.pointName ?: ""
            for (point in mobilityPoints) {
                val title = point.trsLabel
                val serviceName = point.trsName ?: ""
                // Uses the first reservation entry that has a URL. If there is none, an empty
                // string is sent.
                val link =
                    point.resrvDetailInfoList?.firstOrNull { it.resrvUrl != null }?.resrvUrl ?: ""
                karteClient.track(
                    KarteEvent.VIEW_ROUTE_DETAIL_MOBILITYLINK, mapOf(
                        "title" to title,
                        "departure" to indicate,
                        "arrival" to destination,
                        "route_no" to routeDetail.routeNo,
                        "service_name" to serviceName,
                        "link" to link
                    )
                )
            }
        }
    }

    /**
     * The three loads run as separate coroutines, so their results arrive in no fixed order. If
     * the detail comes back null, the history stays empty and later navigation calls do nothing.
     */
    init {
        this.viewModelScope.launch {
            this@RouteDetailViewModel.busyState.value = true
            val detail = routeRepository.getRouteDetail(routeNo)
            if (detail != null) {
                historyList.add(detail)
                AnalyticsLogger.logEvent("view_route_detail", mapOf("route_no" to routeArgs.routeNo, "route_details" to Z7.e_2().k(detail.routeDetails, Map::class.java)))
                this@RouteDetailViewModel.logMobilityLinks(detail)
            }
            currentDetailState.value = detail
            this@RouteDetailViewModel.busyState.value = false
        }
        this.viewModelScope.launch {
            val info = routeRepository.getRouteInfo(routeNo)
            routeInfoState.value = info
        }
        this.viewModelScope.launch {
            val localRecords = mySpotRepository.getMySpots()
            val spots=localRecords.map { it.toMySpotMarker() }
            spotsState.value=spots
            cacheMySpots(localRecords)
        }
    }

    /**
     * While a step is running, further calls return at once, so repeated taps cannot start
     * parallel fetches. For example, with history [A, B, C] and B shown, C is taken from history.
     * With C shown, the repository is asked for the next route, and that route is appended.
     */
    fun selectNextRoute(): Job =
        this.viewModelScope.launch {
            if (navigatingState.value) return@launch
            navigatingState.value = true
            val old = currentDetailState.value
            if (old != null) {
                var next = findNextRoute(old)
                if (next != null) {
                    // A route found in history is shown after a short pause, which keeps busyFlow
                    // true for that time.
                    delay(200L)
                } else {
                    next = routeRepository.getAdjacentRouteDetail(old.routeNo, RouteDirection.NEXT_ROUTE)
                    if (next != null) historyList.add(next)
                }
                if (next != null) currentDetailState.value = next
            }
            navigatingState.value = false
        }

    /**
     * Mirrors selectNextRoute. A route before index 0, or a route missing from the history, is
     * fetched and inserted at the front.
     */
    fun selectPreviousRoute(): Job =
        this.viewModelScope.launch {
            if (navigatingState.value) return@launch
            navigatingState.value = true
            val old = currentDetailState.value
            if (old != null) {
                var previous = findPrevRoute(old)
                if (previous != null) {
                    delay(200L)
                } else {
                    previous = routeRepository.getAdjacentRouteDetail(old.routeNo, RouteDirection.PREV_ROUTE)
                    if (previous != null) historyList.add(0, previous)
                }
                if (previous != null) currentDetailState.value = previous
            }
            navigatingState.value = false
        }

    /**
     * The route number is read once, when the coroutine starts. The fetched spots are therefore
     * filed under the route shown at that moment, even if the user moves to another route during
     * the fetch. A null result is stored as an empty list.
     */
    fun loadSpotsForPoint(point: Point) {
        this.viewModelScope.launch {
            val currentRouteNo = currentDetailState.value?.routeNo!!
            val spots = routeRepository.getPointSpots(currentRouteNo, point.pointNo) ?: emptyList()
            // Merge into state map
            spotsByRouteState.update { current ->
                val pointMap = current[currentRouteNo]?.toMutableMap() ?: mutableMapOf()
                pointMap[point.pointNo] = spots
                val routeMap = current.toMutableMap()
                routeMap[currentRouteNo] = pointMap
                Xg.d_2.V(routeMap)
            }
        }
    }

    /**
     * Returns null when the route is last in the history or not in it at all (index -1), which
     * makes the caller fetch from the repository.
     */
    private fun findNextRoute(routeDetail: RouteDetail): RouteDetail? {
        val i = historyList.indexOf(routeDetail)
        return if (i == historyList.size - 1 || i == -1) null else historyList[i + 1]
    }

    /**
     * Always false when the residence country is Japan. Otherwise a point counts as the current
     * location only when its name equals the localized current-place label.
     */
    fun isCurrentLocationSpot(point: Point): Boolean {
        if (AccountPreferences.residenceCountry == ResidenceCountries.JAPAN) return false
        val curr = resourceProvider.formatString(R.string.ma_map_search_my_spot_now_place)
        return point.pointName == curr
    }

    /**
     * An index of 0 or -1 both give null, which makes the caller fetch from the repository.
     */
    private fun findPrevRoute(routeDetail: RouteDetail): RouteDetail? {
        val indexOf = historyList.indexOf(routeDetail)
        return if (indexOf <= 0) null else historyList[indexOf - 1]
    }

    fun beginLoading() {
        this.viewModelScope.launch {
            loadingState.value = true
        }
    }

    fun setProcessing(isProcessing: Boolean): Job =
        this.viewModelScope.launch {
            processingState.value = isProcessing
        }

    /**
     * Clears both loading and processing, so a processing flag that is still set does not outlive
     * the load.
     */
    fun endLoading() {
        this.viewModelScope.launch {
            loadingState.value = false
            processingState.value = false
        }
    }

    fun setOnboardingSeen() {
        OnboardingPreferences.onboardingSeen = true
    }

    /**
     * Held only in memory, not in the SavedStateHandle, and not exposed as a flow.
     */
    private var selectedPoint: Point? =null

    fun setSelectedPoint(p:Point?){
        selectedPoint=p
    }

    fun getSelectedPoint(): Point? = selectedPoint

    /**
     * Departure, waypoint and arrival points swap to an unclear icon when they are the current
     * location. Transfer points always use the same icon.
     */
    fun getMarkerIconRes(point:Point) :Int{
        val curr = isCurrentLocationSpot(point)
        return when(point.pointType){
            Point.PointType.DEPARTURE -> if (curr) R.drawable.ic_map_mark_start_unclear else R.drawable.ic_map_mark_start
            Point.PointType.WAYPOINT -> if (curr) R.drawable.ic_map_mark_waypoint_unclear else R.drawable.ic_map_mark_waypoint
            Point.PointType.ARRIVAL -> if (curr) R.drawable.ic_map_mark_goal_pin_unclear else R.drawable.ic_map_mark_goal_pin
            Point.PointType.TRANSFER -> R.drawable.ic_map_mark_transfer
        }
    }
}

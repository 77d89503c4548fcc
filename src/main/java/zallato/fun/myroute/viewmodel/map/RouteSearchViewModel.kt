/*
 * Backs the route search screen by turning a list of places (start, optional waypoint, goal), the
 * transport settings and a search date into a list of route groups mixed with ad items. The three
 * state flows feed routeItems, which rewrites the date when needed, serves results from an
 * in-memory cache or calls the route repository, and updates the loading flag and the date text in
 * uiState. Init builds the place list and date from navigation arguments and loads the walk-speed
 * and toll settings asynchronously. Route searching waits until those settings arrive. Click
 * callbacks store a one-shot event in uiState, and hideEvent clears it.
 */
package zallato.`fun`.myroute.viewmodel.map

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

import routesearch.RouteSearchEvent
import routesearch.RouteSearchUiState
import routesearch.SearchDateText

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import route.DateType
import route.RouteItem
import route.RouteSearchResult
import route.TransportType
import route.transportTypeOf

import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale

import jp.co.toyota.myroute.R

import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.MultiModalSearchRepository
import zallato.`fun`.myroute.data.repository.RouteRepository
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.data.repository.RouteSearchDate
import zallato.`fun`.myroute.data.repository.LocationRepository
import zallato.`fun`.myroute.view.fragment.common.BottomSheetMultiModalItem
import zallato.`fun`.myroute.view.fragment.map.RouteSearchArgs

import mapper.toRoutePlace

import usecase.FormatMapAddressUseCase
import usecase.GetSearchDateTimeUseCase
import model.RouteModel
import app.resources.ResourceProvider
import multimodal.TollRoadSetting
import multimodal.WalkSpeedOption
import datetime.DateTimePatterns
import datetime.nowZonedDateTime
import logging.Logger
import analytics.AnalyticsLogger

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RouteSearchViewModel(
    private val routeRepository: RouteRepository,
    locationRepository: LocationRepository,
    savedStateHandle: SavedStateHandle,
    private val multiModalSearchRepository: MultiModalSearchRepository,
    private val routeModel: RouteModel,
    private val getSearchDateTimeUseCase: GetSearchDateTimeUseCase,
    private val resourceProvider: ResourceProvider,
    private val getFormattedMapAddressUseCase: FormatMapAddressUseCase
) : ViewModel() {
    /**
     * Navigation arguments read once. They decide the initial places, the date, and whether the
     * form starts read-only.
     */
    private val args: RouteSearchArgs = RouteSearchArgs.fromSavedState(savedStateHandle)

    /**
     * Set to false on the first search run, so logInitialSearch fires once per ViewModel.
     */
    private var isInitialLoad = true

    /**
     * The current search input locations used for route calculation:
     * the start, an optional waypoint, and the goal.
     */
    val places = MutableStateFlow<List<RoutePlace>>(listOf())

    /**
     * Holds the displayed names, loading flag, date text and current event, plus references to the
     * private click handlers below. The form starts read-only whenever the arguments carry a
     * waypoint place.
     */
    private val uiState: MutableStateFlow<RouteSearchUiState> = MutableStateFlow(
        RouteSearchUiState(
            isReadOnly = args.waypointPlace() != null,
            onFieldStartClick = ::onFieldStartClick,
            onFieldWaypointClick = ::onFieldWaypointClick,
            onFieldGoalClick = ::onFieldGoalClick,
            onAddClick = ::onAddClick,
            onSwitchClick = ::onSwitchClick,
            onEditClick = ::onEditClick,
            onSearchTimeClick = ::onSearchTimeClick,
        )
    )

    val uiStateFlow: StateFlow<RouteSearchUiState> = uiState.asStateFlow()

    /**
     * Projects only the event out of uiState. CloseClicked is both the initial value and what
     * hideEvent restores, so it serves as the idle event. WhileSubscribed(5000) keeps the upstream
     * active for five seconds after the last collector leaves.
     */
    val events: StateFlow<RouteSearchEvent> = uiStateFlow
        .map { it.event }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = RouteSearchEvent.CloseClicked
        )

    val searchTrsTypes: List<SearchTrsType> = SearchTrsType.values().toList()

    private val searchDate: MutableStateFlow<RouteSearchDate> =
        MutableStateFlow(RouteSearchDate())

    val searchDateFlow: StateFlow<RouteSearchDate> = searchDate.asStateFlow()

    /**
     * The initial transport type comes from the one saved earlier through
     * routeModel.saveTransportType.
     */
    private val resultSettings: MutableStateFlow<ResultSettings> =
        MutableStateFlow(ResultSettings(routeModel.transportType()))

    val resultSettingsFlow: StateFlow<ResultSettings> = resultSettings.asStateFlow()

    /**
     * Settings that drive a search. Because this is a data class used inside RouteCacheKey, every
     * field takes part in cache equality, including tollRoadUseSentence and
     * isMultimodalSettingsChanged. walkSpeed "-1" means the settings have not been loaded yet.
     */
    data class ResultSettings(
        val selectedType: SearchTrsType = SearchTrsType.TRAIN_AND_BUS,
        val tollRoadUse: Boolean = true,
        val tollRoadUseSentence: String? = "",
        val walkSpeedList: List<WalkSpeedOption> = listOf(),
        val walkSpeed: String = "-1",
        val isMultimodalSettingsChanged: Boolean = false    // flag to indicate if the multimodal setting changes
    ) {
        // Returns null when no option has a matching value, which includes the unset "-1" state.
        fun findWalkSpeed(): WalkSpeedOption? = walkSpeedList.find { it.value == walkSpeed }
        val isWalkSpeedUnset: Boolean get() = walkSpeed == "-1"

        val isMultipleMode: Boolean get() = selectedType == SearchTrsType.MULTIPLE_MODE

        val isCarOrTrainAndBus: Boolean
            get() = selectedType == SearchTrsType.CAR || selectedType == SearchTrsType.TRAIN_AND_BUS

        val isWalking: Boolean get() = selectedType == SearchTrsType.WALKING
    }

    /**
     * Set to true when a car, bicycle or walking search converted a FIRST or LAST date into a
     * departure from now. A later transit search with a DEPARTURE date then restores a
     * first/last-train date.
     */
    private val timeToggleEnabled = MutableStateFlow(false)

    /**
     * Chooses which of FIRST or LAST is restored. A transit run records whether its date was
     * FIRST, and each restore flips it.
     */
    private val timeToggleFirst = MutableStateFlow(false)

    init {
        observeCollectEvents()
    }

    /**
     * Recomputes whenever places, settings or date change. It skips while walk speed is unset,
     * handles the "settings changed" flag, rewrites the date for the selected mode, then emits an
     * empty list followed by the cached or freshly searched result. It is started eagerly, so it
     * runs even before the UI collects it.
     */
    val routeItems: StateFlow<List<RouteListItem>> = combineTransform(
        places, resultSettingsFlow, searchDateFlow
    ) { places, s, date ->
        // The walk speed has not been loaded yet
        if (s.isWalkSpeedUnset)
            // Nothing is emitted, so the list keeps its previous value until the launch in init
            // fills in the walk speed.
            return@combineTransform
        // Drops the cache entry for the current places, settings and date, then writes the
        // settings back with the flag cleared. That write re-triggers this transform with equal
        // values, and the missing cache entry forces a new repository search.
        if (s.isMultimodalSettingsChanged) {
            val settings = s.copy(isMultimodalSettingsChanged = false)
            routeCache.remove(
                RouteCacheKey(this@RouteSearchViewModel.places.value, settings, searchDateFlow.value)
            )
            resultSettings.value = settings
            return@combineTransform
        }

        // Cleared again by resetDateText at the end of a completed run.
        uiState.update {
            it.copy(
                isLoading = true
            )
        }

        val oriDate = date

        // For car, bicycle and walking a first/last train date is replaced by a departure from now
        val now = OffsetDateTime.now()
        // Defaults to now with DEPARTURE. Only the car/bicycle/walking case with a FIRST or LAST
        // date keeps this default. Example: walking with a LAST date becomes a departure from now.
        // The mode is read from resultSettings.value, not from the lambda's s.
        var updatedDate = date.copy(now, DateType.DEPARTURE)
        if (resultSettings.value.selectedType in setOf(
                SearchTrsType.CAR, SearchTrsType.BICYCLE, SearchTrsType.WALKING
            )
        ) {
            when (date.type) {
                DateType.FIRST, DateType.LAST -> {
                    timeToggleEnabled.value = true
                }

                else -> {
                    updatedDate = date
                }
            }
        } else {
            // Example: a walking search turned LAST into now. Switching back to transit sees
            // DEPARTURE with the toggle enabled, so the date becomes today's midnight at UTC+9
            // with LAST, because timeToggleFirst was false.
            if (timeToggleEnabled.value && date.type == DateType.DEPARTURE) {
                val beginOfDay =
                    OffsetDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT, ZoneOffset.ofHours(9))

                val dateType = if (timeToggleFirst.value) DateType.FIRST else DateType.LAST
                timeToggleFirst.value = !timeToggleFirst.value
                updatedDate = date.copy(beginOfDay, dateType)
            } else {
                // Remembers whether this transit date was a first-train search, for a later
                // restore.
                timeToggleFirst.value = date.type == DateType.FIRST
                updatedDate = date
            }
        }

        // When the rewritten date differs, this write makes the combine run again with the new
        // date. An equal value does not, because StateFlow ignores equal assignments.
        searchDate.value = updatedDate
        if (isInitialLoad) {
            isInitialLoad = false
            // only log on the first load
            AnalyticsLogger.logInitialSearch(places, s, oriDate)
        }

        // Lets the UI clear stale routes while the search runs.
        emit(listOf<RouteListItem>()) // clear previous list while loading

        // reuse the route list of the same key or search the route
        val key = RouteCacheKey(places, s, date)
        // A cache hit skips both the repository call and the result logging.
        val items = routeCache.getOrPut(key) {
            val start = places.first()
            // Start is first and goal is last. A middle element counts as the waypoint only with
            // three or more places. Example: [A, B, C] gives start A, waypoint B, goal C.
            val waypoint = if (places.size > 2) places[1] else null
            val goal = places.last()

            val routeSearchResult: RouteSearchResult =
                routeRepository.search(
                    start = start,
                    waypoint = waypoint,
                    goal = goal,
                    transportType = s.selectedType,
                    date = date,
                    tollRoadUse = s.tollRoadUse,
                    walkSpeed = s.walkSpeed,
                )

            val rt = buildRouteList(routeSearchResult, s)
            AnalyticsLogger.logSearchResult(routeSearchResult.routes)
            rt
        }

        emit(items)

        // to reset date text for disabled condition
        // call logic after routeItems updating
        AnalyticsLogger.logSearch(places, s, date) // save record
        // Runs after the list is emitted. It turns off loading and shows the text for the possibly
        // rewritten searchDate.
        resetDateText()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = listOf()
    )

    /**
     * Value-based key for routeCache. Two keys match when the place lists are equal element by
     * element and the settings and dates are equal. hashCode mixes the same three fields with a
     * multiplier of 31, so it stays consistent with equals.
     */
    class RouteCacheKey(
        private val nodes: List<RoutePlace>,
        private val s: ResultSettings,
        private val date: RouteSearchDate
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RouteCacheKey) return false
            if (nodes != other.nodes) return false
            if (s != other.s) return false
            if (date != other.date) return false
            return true
        }

        override fun hashCode(): Int {
            var result = nodes.hashCode()
            result = 31 * result + s.hashCode()
            result = 31 * result + date.hashCode()
            return result
        }

        override fun toString(): String {
            return "CacheKey(nodes=$nodes, s=$s, date=$date)"
        }
    }

    /**
     * Cleared in this class only through the flag branch of routeItems. Every other distinct key
     * stays for the lifetime of the ViewModel.
     */
    private val routeCache = mutableMapOf<RouteCacheKey, List<RouteListItem>>()

    init {
        // Falls back to the start coordinates only when both lat and lng strings are non-empty.
        // Example: "35.6" and "139.7" give a place at 35.6, 139.7 named with the start label.
        val start: RoutePlace? = args.startPlace() ?: run {
            val slatd = args.startLat()
            val slat = if (slatd.isNullOrEmpty()) null else slatd.toDouble()

            val slond = args.startLng()
            val slon = if (slond.isNullOrEmpty()) null else slond.toDouble()

            if (slat != null && slon != null) RoutePlace(
                slat,
                slon,
                resourceProvider.formatString(R.string.route_edit_start)
            ) else null
        }

        // Without any start argument, the current location becomes the start.
        val start2 = start ?: run {
            val latLng = locationRepository.currentLocation().value
            RoutePlace(
                latLng.latitude,
                latLng.longitude,
                resourceProvider.formatString(R.string.map_search_my_spot_now_place)
            )
        }

        // set date and date type
        if (args.transportTypeName() != null || args.departureDateTime() != null) {
            // The transportTypeName argument is parsed as a DateType string. A missing or
            // unrecognised value gives DEPARTURE.
            val dateType: DateType =
                DateType.fromString(args.transportTypeName() ?: DateType.DEPARTURE.value)
                    ?: DateType.DEPARTURE
            // An empty or missing date argument, or one that fails to parse with the zoned
            // formatter, gives the current time.
            val dateTime: OffsetDateTime = try {
                val doh = args.departureDateTime()
                if (!doh.isNullOrEmpty()) {
                    ZonedDateTime.parse(doh, DateTimePatterns.zonedDateTimeFormatter()).toOffsetDateTime()
                } else {
                    nowZonedDateTime().toOffsetDateTime()
                }
            } catch (e: Exception) {
                Logger.e(e, "Exception when parse schDt:$e")
                nowZonedDateTime().toOffsetDateTime()
            }
            // Applied through a coroutine, so the new date reaches searchDate asynchronously.
            setDateAndType(RouteSearchDate(dateTime, dateType))
        }
        // Writing the loaded walk speed replaces the "-1" placeholder, which lets routeItems start
        // searching.
        viewModelScope.launch {
            val settings = multiModalSearchRepository.getSettings()
            val walkSpeedList: List<WalkSpeedOption> =
                multiModalSearchRepository.getWalkSpeedList(settings)
            val walkSpeed: String =
                multiModalSearchRepository.getWalkSpeed(settings)
            val tollRoad: TollRoadSetting? =
                multiModalSearchRepository.getTollRoadSetting(settings)

            resultSettings.update {
                it.copy(
                    tollRoadUse = tollRoad != null && tollRoad.value,
                    tollRoadUseSentence = tollRoad?.name,
                    walkSpeedList = walkSpeedList,
                    walkSpeed = walkSpeed
                )
            }
        }

        // Goal priority: a placeInfo argument (with the waypoint argument inserted between start
        // and goal when present), then the goal coordinates, and otherwise the start repeated as
        // the goal.
        places.value = args.placeInfo()?.let {
            // support waypoint
            val start: RoutePlace = start2
            if (args.waypointPlace() == null) {
                listOf(
                    start,
                    it.toRoutePlace()
                )
            } else
                listOf(
                    start,
                    args.waypointPlace()!!,
                    it.toRoutePlace()
                )
        } ?: run {
            if (args.goalLat().isNotEmpty() && args.goalLng().isNotEmpty()) {
                listOf(
                    start2,
                    RoutePlace(
                        args.goalLat().toDouble(),
                        args.goalLng().toDouble(),
                        resourceProvider.formatString(R.string.route_edit_goal)
                    )
                )
            } else {
                listOf(start2, start2)
            }
        }
    }

    /**
     * Copies place names into uiState on every change of places. The waypoint name is null unless
     * there are more than two places, and an empty list shows empty start and goal names.
     */
    private fun observeCollectEvents() {
        viewModelScope.launch {
            places.collectLatest { nodes ->
                val waypointName = nodes.takeIf { it.size > 2 }?.get(1)?.name
                uiState.update {
                    it.copy(
                        startName = nodes.firstOrNull()?.name ?: "",
                        waypointName = waypointName,
                        goalName = nodes.lastOrNull()?.name ?: ""
                    )
                }
            }
        }
    }

    /**
     * Groups routes by transport type, keeping the repository order inside each group, and orders
     * the groups by sortOrder. Ads are then placed by interleaving in multiple mode, or by
     * insertAdAfterTrain for any other type.
     */
    private fun buildRouteList(
        routeSearchResult: RouteSearchResult,
        s: ResultSettings,
    ): List<RouteListItem> {
        val routeItemCollection: List<RouteItem> = routeSearchResult.routes

        val map = mutableMapOf<TransportType, MutableList<RouteItem>>()
        routeItemCollection.forEach { routeItem ->
            map.getOrPut(routeItem.transportTypeOf()) { mutableListOf() }.add(routeItem)
        }

        val routeItemList: List<RouteListItem.RouteGroup> =
            map.map { (transportType, routeItems) ->
                RouteListItem.RouteGroup(
                    transportType = transportType,
                    routeItems = routeItems
                )
            }.sortedBy { it.transportType.sortOrder }

        val adItems = routeSearchResult.adTexts.map { adText ->
            RouteListItem.AdItem(adText)
        }

        return when (s.selectedType) {
            SearchTrsType.MULTIPLE_MODE -> interleaveAds(routeItemList, adItems)
            else -> insertAdAfterTrain(routeItemList, adItems)
        }
    }

    /**
     * Example: groups [CAR, OTHER_TRANSPORTATION] with ads [A1, A2] give [CAR, A1,
     * OTHER_TRANSPORTATION], because add at the found index puts the ad just before that group.
     * Only the first ad is used there. With no such group, all ads are appended, followed by an
     * empty OTHER_TRANSPORTATION group.
     */
    private fun insertAdAfterTrain(
        routeItemList: List<RouteListItem.RouteGroup>,
        adItems: List<RouteListItem.AdItem>
    ): List<RouteListItem> {
        val trainIndex =
            routeItemList.indexOfFirst { it.transportType == TransportType.OTHER_TRANSPORTATION }
        return if (trainIndex == -1) {
            routeItemList + adItems + RouteListItem.RouteGroup(TransportType.OTHER_TRANSPORTATION, listOf())
        } else {
            buildList {
                addAll(routeItemList)
                if (adItems.isNotEmpty()) add(trainIndex, adItems.first())
            }
        }
    }

    /**
     * Example: five groups and three ads give G1 G2 A1 G3 G4 A2 G5, and A3 is dropped. One group
     * with two ads gives G1 A1, and no groups with one ad gives just A1.
     */
    private fun interleaveAds(
        routeItemList: List<RouteListItem.RouteGroup>,
        adItems: List<RouteListItem.AdItem>
    ): List<RouteListItem> {
        val remainingAds = ArrayDeque(adItems)

        return buildList {
            routeItemList.forEachIndexed { index, item ->
                add(item)
                // Insert ad after every 2 search results
                if ((index + 1) % 2 == 0 && remainingAds.isNotEmpty()) {
                    add(remainingAds.removeFirst())
                }
            }
            // Always add a remaining ad if there are fewer than 2 search results.
            if (routeItemList.size < 2 && remainingAds.isNotEmpty()) {
                add(remainingAds.removeFirst())
            }
        }
    }

    private fun resetDateText() {
        // The use case returns date, day and time text, in that order.
        val item: Triple<String, String, String> = getSearchDateTimeUseCase.getText(searchDate.value)
        val date: String = item.first
        val day: String = item.second
        val time: String = item.third

        uiState.update {
            it.copy(
                isLoading = false,
                searchDateText = SearchDateText(date, day, time)
            )
        }
    }

    /**
     * Each field or button handler stores an event in uiState. It stays there until hideEvent
     * resets it, so repeating the same event before a reset produces no new emission.
     */
    private fun onFieldStartClick() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    event = RouteSearchEvent.StartFieldClicked
                )
            }
        }
    }

    private fun onFieldWaypointClick() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    event = RouteSearchEvent.WaypointFieldClicked
                )
            }
        }
    }

    private fun onFieldGoalClick() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    event = RouteSearchEvent.GoalFieldClicked
                )
            }
        }
    }

    private fun onAddClick() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    event = RouteSearchEvent.AddClicked
                )
            }
        }
    }

    private fun onSwitchClick() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    event = RouteSearchEvent.SwitchClicked
                )
            }
        }
    }

    private fun onEditClick() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    event = RouteSearchEvent.EditClicked
                )
            }
        }
    }

    /**
     * Carries a snapshot of the current date and transport type for the picker.
     */
    private fun onSearchTimeClick() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    event = RouteSearchEvent.SearchTimeSelected(
                        searchDate = searchDate.value,
                        searchTrsType = resultSettings.value.selectedType
                    )
                )
            }
        }
    }

    /**
     * Only two-place lists are swapped. With a waypoint, the call throws before anything changes.
     * For [A, B], getOrElse(2) falls back to index 1, so the new list is [B, A], and setting it
     * triggers a new search.
     */
    fun onSwitchRoute() {
        val nodesVal = places.value
        if (nodesVal.size > 2) {
            throw UnsupportedOperationException("switch does not support with waypoint.")
        }
        viewModelScope.launch {
            // swap the goal node and the start node
            val newNodes = listOf(
                nodesVal.getOrElse(2) { nodesVal[1] },
                nodesVal[0]
            )
            Logger.i("#switchRoute : newNodes=${newNodes}")

            places.value = newNodes
        }
    }

    /**
     * To format the map address using the provided [address] and the default locale.
     *
     * @param address The map address to be formatted.
     * @return The formatted map address as a string.
     */
    fun search(address: String?): String? {
        val locale = Locale.getDefault()
        return getFormattedMapAddressUseCase.execute(
            address = address,
            locale = locale
        )
    }

    /**
     * Builds the walking speed options shown in the bottom sheet,
     * each with an icon chosen by its position in the list.
     */
    fun walkSpeedItems(): List<BottomSheetMultiModalItem> =
        resultSettingsFlow.value.walkSpeedList.mapIndexed { index, walkSpeed ->
            val icon = when (index) {
                // Icons depend on position only: index 0 is fast, 2 is slowly, 3 is very slowly,
                // and 1 or any index above 3 is normal.
                0 -> R.drawable.ic_mobility_walk_fast
                2 -> R.drawable.ic_mobility_walk_slowly
                3 -> R.drawable.ic_mobility_walk_veryslowly
                else -> R.drawable.ic_mobility_walk_normal
            }
            BottomSheetMultiModalItem(
                icon,
                index,
                walkSpeed.titleString,
                0,
                walkSpeed.walkingDetailTextString,
                value = walkSpeed.value
            )
        }

    /**
     * Call from user switch search type clicked.
     *
     * Updates the selected [SearchTrsType] and stores it in the route model.
     *
     * @param type The selected [SearchTrsType] option to switch to.
     */
    fun switchSearchType(type: SearchTrsType): Job =
        viewModelScope.launch {
            // Changing the type re-triggers routeItems, and the type is also persisted so the next
            // ViewModel starts with it.
            resultSettings.update {
                it.copy(
                    selectedType = type
                )
            }
            routeModel.saveTransportType(type)
        }

    /**
     * Updates the walking speed setting used for walking route search.
     *
     * @param walkSpeed The selected walking speed value.
     */
    fun setWalkSpeed(walkSpeed: String): Job =
        viewModelScope.launch {
            resultSettings.update {
                it.copy(
                    walkSpeed = walkSpeed
                )
            }
        }

    /**
     * Toggles whether toll roads are used for the route search.
     */
    fun toggleSettings(): Job =
        viewModelScope.launch {
            // Flipping tollRoadUse changes the settings and thus the cache key, which causes a new
            // search unless that combination is already cached.
            resultSettings.update { it.copy(tollRoadUse = !it.tollRoadUse) }
        }

    /**
     * Updates the search date.
     *
     * @param date The new [RouteSearchDate] (i.e. date-time) to set.
     */
    fun setDateAndType(date: RouteSearchDate): Job =
        viewModelScope.launch {
            // An equal date emits nothing, so no new search follows.
            searchDate.emit(date)
        }

    /**
     * Switches the search type to [SearchTrsType.MULTIPLE_MODE] and logs the change.
     */
    fun onMultiModalToggle() {
        // Read before the switch, so the log reports the type the user came from.
        val type = resultSettings.value.selectedType
        switchSearchType(SearchTrsType.MULTIPLE_MODE)

        // logging
        AnalyticsLogger.logMultiModalToggle(
            nodes = places.value,
            settings = resultSettings.value,
            date = searchDate.value,
            currentType = type
        )
    }

    /**
     * Marks the multimodal settings as changed so that [routeItems] drops the cached
     * route list and searches again.
     */
    fun clearMultimodalFlag() {
        // The flag is handled in routeItems, which clears it and forces a fresh search.
        resultSettings.update {
            it.copy(isMultimodalSettingsChanged = true)
        }
    }

    /**
     * Unlike the initial value, which depends on the waypoint argument, this sets read-only
     * unconditionally.
     */
    fun setReadOnly() {
        uiState.update {
            it.copy(isReadOnly = true)
        }
    }

    /**
     * Resets the event to [RouteSearchEvent.CloseClicked].
     */
    fun hideEvent() = uiState.update { it.copy(event = RouteSearchEvent.CloseClicked) }
}

/*
 * Keeps the state of a route edit screen: the ordered start, optional waypoint and goal, the
 * search date and the search options, and runs a route search again whenever any of the three
 * changes. Start-up arguments from the saved state pick the first places and date, and the user's
 * multi-modal settings later fill in the walk speed and the toll road use. The places and the date
 * flow into the field labels in fieldsState, whose validator slot carries one pending click event
 * to the screen through uiState until hideEvent clears it.
 */
package app.route.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.DateTimeFormats
import app.logging.PerfLogger
import app.map.support.RouteSearchArgs
import app.resources.ResourceProvider
import app.route.StopPosition
import app.route2.FieldEvent
import app.route2.FieldValidator
import app.route2.FieldValues
import app.route2.FieldsState
import app.shared.TrsRepository
import app.ticket8.LocationRepository
import app.ticket8.TransitUseRepository
import app.ui6.FontCompatApi29Impl
import app.ui7.TokyoTime
import facilitymap.RemainingTimeFormatter
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import zallato.`fun`.myroute.data.repository.RoutePlace
import zallato.`fun`.myroute.data.repository.RouteRepository
import zallato.`fun`.myroute.data.repository.RouteSearchDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

/**
 * Property initializers and init blocks run top to bottom, so every flow that a later block reads
 * or collects is already created when that block runs.
 */
class RouteEditViewModel constructor(
    internal val routeRepository: RouteRepository,
    locationRepository: LocationRepository,
    savedStateHandle: SavedStateHandle,
    private val multiModalSearchRepository: TransitUseRepository,
    private val routeModel: TrsRepository,
    internal val getSearchDateTimeUseCase: RemainingTimeFormatter,
    private val resourceProvider: ResourceProvider,
    private val getFormattedMapAddressUseCase: FontCompatApi29Impl
) : ViewModel() {
    private val routeParams = RouteSearchArgs.fromSavedStateHandle(savedStateHandle)

    internal var initialized = true

    internal val placesState = MutableStateFlow<List<RoutePlace?>?>(emptyList())

    /**
     * The click callbacks are bound method references, so the field UI calls back into this
     * instance; the waypoint flag is fixed from the start-up arguments.
     */
    internal val fieldsState = MutableStateFlow(
        FieldsState(
            false,
            "",
            null,
            "",
            routeParams.waypoint != null,
            FieldValues("", "", ""),
            FieldValidator,
            this::onFieldStartClick,
            this::onFieldWaypointClick,
            this::onFieldGoalClick,
            this::onAddClick,
            this::onSwitchClick,
            this::onEditClick,
            this::onSearchTimeClick
        )
    )

    val fieldsFlow = fieldsState.asStateFlow()

    /**
     * Exposes only the validator slot, which holds the pending FieldEvent, or FieldValidator while
     * no event is pending.
     */
    val uiState = fieldsFlow
        .map { it.validator }
        .stateIn(
            scope = viewModelScope,
            started = r70.v1_2.a(2),
            initialValue = FieldValidator
        )

    init {
        viewModelScope.launch {
            placesState.collect { places -> updateFieldLabels(places) }
        }
    }

    /**
     * All SearchTrsType values, in declaration order.
     */
    val trsTypes = SearchTrsType.values().toList()

    /**
     * Keeps the default RouteSearchDate unless the start-up arguments give a date or a type.
     */
    internal val searchDateState = MutableStateFlow(value = RouteSearchDate())

    val searchDate = searchDateState.asStateFlow()

    /**
     * selectedType comes from routeModel.trsType, which switchSearchType writes, so a new screen
     * starts with the type last chosen.
     */
    internal val searchOptionsState = MutableStateFlow(
        value = ResultSettings(
            selectedType = routeModel.trsType,
            tollRoadUse = true,
            "",
            emptyList(),
            "-1",
            false
        )
    )

    val searchOptions = searchOptionsState.asStateFlow()

    val isLoading = MutableStateFlow(value = false)

    private val isEditing = MutableStateFlow(value = false)

    /**
     * For each new combination of places, options and date it runs searchRoutes with null places
     * filtered out, and the emitted lists become the value; it holds an empty list until the first
     * emission.
     */
    val canSearch = combineTransform(
        placesState,
        searchOptionsState,
        searchDate,
    ) { places, options, date ->
        searchRoutes(places, options, date)
    }.stateIn(
        scope = viewModelScope,
        started = r70.v1_2.b,
        initialValue = emptyList()
    )

    init {
        var start = routeParams.start
        val depLat = routeParams.depLat
        val depLng = routeParams.depLng
        val schType = routeParams.schType
        val schDate = routeParams.schDt

        if (start == null) {
            // A null or empty latitude or longitude falls back to the current location flow's
            // value.
            start = if (depLat.isNullOrEmpty() || depLng.isNullOrEmpty()) { //自身の位置
                val nowLatLng = locationRepository.locationFlow.value
                RoutePlace(
                    lat = nowLatLng.latitude,
                    lng = nowLatLng.longitude,
                    name = resourceProvider.formatString(R.string.map_search_my_spot_now_place)
                )
            } else { //出発地の座標が渡された場合
                RoutePlace(
                    lat = depLat.toDouble(),
                    lng = depLng.toDouble(),
                    name = resourceProvider.formatString(R.string.route_edit_start)
                )
            }
        }

        //検索日時・種別が渡された場合はセット
        if (schType != null || schDate != null) {
            // A missing or unknown type becomes DEPARTURE, so a date without a type searches as a
            // departure.
            val stopTime = StopPosition.Companion.fromValue(schType ?: StopPosition.DEPARTURE.value)
                ?: StopPosition.DEPARTURE
            val datetime = try {
                if (!schDate.isNullOrEmpty()) {
                    // An empty or missing date, or one that fails to parse in dateSecondFormat,
                    // gives the current Tokyo time instead; a parse failure is logged first.
                    ZonedDateTime.parse(schDate, DateTimeFormats.dateSecondFormat).toOffsetDateTime()
                } else {
                    TokyoTime.nowInTokyo().toOffsetDateTime()
                }
            } catch (e: Exception) {
                PerfLogger.error(e.toString())
                TokyoTime.nowInTokyo().toOffsetDateTime()
            }
            val scheduleData = RouteSearchDate(
                date = datetime,
                type = stopTime
            )
            // Runs only when a type or a date was passed; otherwise the default date stays.
            setSearchDate(scheduleData)
        }

        // Keeps the date field label in step with every date set later, including one from the
        // date sheet.
        viewModelScope.launch {
            searchDate.collect { date -> updateSearchTimeLabel(date) }
        }

        val dest = routeParams.dest
        // With a destination the list is start, waypoint, goal or start, goal; with only goal
        // coordinates it is start, goal; with neither the start is used twice so the list always
        // has a goal.
        when {
            dest != null -> {
                val list = routeParams.waypoint?.let {
                    listOf(start, it, dest.toRoutePlace())
                } ?: listOf(start, dest.toRoutePlace())
                placesState.value = list
            }
            routeParams.desLat.isNotEmpty() && routeParams.desLng.isNotEmpty() -> {
                //目的地の座標が渡された場合
                placesState.value = listOf(
                    start,
                    RoutePlace(
                        lat = routeParams.desLat.toDouble(),
                        lng = routeParams.desLng.toDouble(),
                        name = resourceProvider.formatString(R.string.route_edit_goal)
                    )
                )
            }
            else -> {
                //目的地が無い場合は出発地点を目的地点にも入れておく
                placesState.value = listOf(
                    start,
                    start
                )
            }
        }
    }

    /**
     * Result lists per CacheKey, iterated in insertion order.
     */
    internal val resultCache = LinkedHashMap<CacheKey, List<RouteResultBase>>()

    /** Set once a first or last train search was searched as a departure from now (car, bicycle, walking). */
    internal val firstLastRequestedState = MutableStateFlow(false)

    /** Whether the next departure search after that alternates to the first train (else the last). */
    internal val isFirstTrainState = MutableStateFlow(false)

    init {
        // The walk speeds and the toll road use of the user's multi-modal settings
        viewModelScope.launch {
            // Flattens the contents of all sections into one list before searching it.
            val contents = multiModalSearchRepository.fetchSectionsOrEmpty().flatMap { it.contList }
            val walk = contents.firstOrNull { !it.walkSpeedInfo.isNullOrEmpty() }
            val tollRoad = contents.firstOrNull { it.element?.code == TOLL_ROAD_CODE }?.element
            // A missing toll road element keeps the current tollRoadUse but sets the sentence to
            // null; a missing walk entry leaves an empty speed list and NORMAL_WALK_SPEED. This
            // update also starts a new search through canSearch.
            searchOptionsState.update {
                it.copy(
                    tollRoadUse = tollRoad?.value ?: it.tollRoadUse,
                    tollRoadUseSentence = tollRoad?.name,
                    walkSpeedList = walk?.walkSpeedInfo.orEmpty(),
                    walkSpeed = walk?.element?.elementValue ?: NORMAL_WALK_SPEED,
                )
            }
        }
    }

    /** One search of the places with the options at the date, through [RouteSearchCollector]. */
    private suspend fun FlowCollector<List<Any>>.searchRoutes(places: List<RoutePlace?>?, options: ResultSettings, date: RouteSearchDate) =
        RouteSearchCollector(this@RouteEditViewModel)(this, places.orEmpty().filterNotNull(), options, date)

    /**
     * With three places the middle one is the waypoint: [A, B, C] gives start A, waypoint B, goal
     * C, while [A, C] gives a null waypoint; a missing or null place gives an empty name.
     */
    private fun updateFieldLabels(places: List<RoutePlace?>?) {
        val nodes = places.orEmpty()
        fieldsState.update {
            it.copy(
                startName = nodes.firstOrNull()?.name ?: "",
                waypointName = nodes.takeIf { list -> list.size > 2 }?.get(1)?.name,
                goalName = nodes.lastOrNull()?.name ?: "",
            )
        }
    }

    private fun updateSearchTimeLabel(date: RouteSearchDate) {
        // The label is the formatter's result for the whole date and type.
        fieldsState.update { it.copy(dateFieldsValue = getSearchDateTimeUseCase(date)) }
    }

    /** The date and date type to search at (the date sheet's answer). */
    fun setSearchDate(date: RouteSearchDate) {
        searchDateState.value = date
    }

    /** The event stays until [hideEvent]: the same event is sent again only after the screen handled it. */
    private fun sendEvent(event: FieldEvent): Unit = fieldsState.update { it.copy(validator = event) }

    private fun onFieldStartClick(): Unit = sendEvent(FieldEvent.StartFieldClicked)

    private fun onFieldWaypointClick(): Unit = sendEvent(FieldEvent.WaypointFieldClicked)

    private fun onFieldGoalClick(): Unit = sendEvent(FieldEvent.GoalFieldClicked)

    private fun onAddClick(): Unit = sendEvent(FieldEvent.AddClicked)

    private fun onSwitchClick(): Unit = sendEvent(FieldEvent.SwitchClicked)

    private fun onEditClick(): Unit = sendEvent(FieldEvent.EditClicked)

    /**
     * Carries a snapshot of the current date and selected type, so later changes do not alter the
     * event.
     */
    private fun onSearchTimeClick(): Unit = sendEvent(FieldEvent.SearchTimeSelected(searchDate.value, searchOptionsState.value.selectedType))

    /** The screen handled the last field event. */
    fun hideEvent(): Unit = sendEvent(FieldValidator)

    /** The places in route order: the start, a waypoint if any, the goal. */
    val places: List<RoutePlace?> get() = placesState.value.orEmpty()

    /** Swaps the start and the goal; a route with a waypoint is not switched. */
    fun onSwitchRoute() {
        val nodes = places
        // Throws with a waypoint; with fewer than two places nodes[1] throws
        // IndexOutOfBoundsException.
        if (nodes.size > 2) throw UnsupportedOperationException("switch does not support with waypoint.")
        // With at most two places getOrElse(2) always falls back to nodes[1], so [A, B] becomes
        // [B, A].
        placesState.value = listOf(nodes.getOrElse(2) { nodes[1] }, nodes[0])
    }

    /** Puts [place] at [index] of the route (0 the start, 1 the waypoint, 2 the goal), which searches again. */
    fun setPlace(index: Int, place: RoutePlace) {
        val nodes = places.toMutableList()
        when {
            // Index 2 always replaces the last place, so on [A, C] it replaces C; any index other
            // than 0 or 2 is treated as the waypoint, replacing it when present and otherwise
            // inserting it: setPlace(1, B) on [A, C] gives [A, B, C].
            index == 0 -> nodes[0] = place
            index == 2 -> nodes[nodes.lastIndex] = place
            nodes.size > 2 -> nodes[1] = place
            else -> nodes.add(1, place)
        }
        // The new list updates the labels and starts a new search.
        placesState.value = nodes
    }

    /** Searches with [type], which the next search screen starts with too. */
    fun switchSearchType(type: SearchTrsType) {
        searchOptionsState.update { it.copy(selectedType = type) }
        // Stored in routeModel as well, so the next RouteEditViewModel starts with this type.
        routeModel.trsType = type
    }

    private companion object {
        /** The element code of the toll road setting in the multi-modal settings. */
        const val TOLL_ROAD_CODE = "12"

        /** The walk speed searched with while the settings give none: normal. */
        const val NORMAL_WALK_SPEED = "1"
    }
}

package app.route.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.DateTimeFormats
import app.logging.PerfLogger
import app.map.support.RouteSearchArgs
import app.resources.ResourceProvider
import app.route.StopPosition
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

internal class RouteEditViewModel constructor(
    private val routeRepository: RouteRepository,
    locationRepository: LocationRepository,
    savedStateHandle: SavedStateHandle,
    private val multiModalSearchRepository: TransitUseRepository,
    private val routeModel: TrsRepository,
    private val getSearchDateTimeUseCase: RemainingTimeFormatter,
    private val resourceProvider: ResourceProvider,
    private val getFormattedMapAddressUseCase: FontCompatApi29Impl
) : ViewModel() {
    private val routeParams = RouteSearchArgs.fromSavedStateHandle(savedStateHandle)

    private var initialized = true

    private val placesState = MutableStateFlow<List<RoutePlace?>?>(emptyList())

    private val fieldsState = MutableStateFlow(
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

    val uiState = fieldsFlow
        .map { it.validator }
        .stateIn(
            scope = viewModelScope,
            started = r70.v1_2.a(2),
            initialValue = FieldValidator
        )

    /**
     * This block runs before the later one fills placesState, so updateFieldLabels may first
     * receive the initial empty list.
     */
    init {
        viewModelScope.launch {
            placesState.collect { places -> updateFieldLabels(places) }
        }
    }

    /**
     * The list follows the declaration order of SearchTrsType.
     */
    val trsTypes = SearchTrsType.values().toList()

    private val searchDateState = MutableStateFlow(value = RouteSearchDate())

    val searchDate = searchDateState.asStateFlow()

    private val searchOptionsState = MutableStateFlow(
        value = ResultSettings(
            trsType = routeModel.trsType,
            isDepartureTime = true,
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
     * Property initialisers and init blocks run in declaration order, so this must stay below
     * placesState, searchOptionsState and searchDate. Moved above them, combine would receive
     * fields that are not yet initialised.
     */
    val canSearch = combine(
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
            start = if (depLat.isNullOrEmpty() || depLng.isNullOrEmpty()) { //自身の位置
                val nowLatLng = locationRepository.locationFlow.value
                RoutePlace(
                    lat = nowLatLng.latitude,
                    lng = nowLatLng.longitude,
                    placeName = resourceProvider.formatString(R.string.map_search_my_spot_now_place)
                )
            } else { //出発地の座標が渡された場合
                RoutePlace(
                    lat = depLat.toDouble(),
                    lng = depLng.toDouble(),
                    placeName = resourceProvider.formatString(R.string.route_edit_start)
                )
            }
        }

        //検索日時・種別が渡された場合はセット
        if (schType != null || schDate != null) {
            // A missing schType means departure. An unknown value also falls back to departure,
            // because fromValue returns null for it.
            val stopTime = StopPosition.fromValue(schType ?: StopPosition.DEPARTURE.value)
                ?: StopPosition.DEPARTURE
            // An empty schDate uses the current Tokyo time, so a type passed without a date
            // searches from now. An unparsable one is logged and also replaced by the current
            // Tokyo time.
            val datetime = try {
                if (!schDate.isNullOrEmpty()) {
                    ZonedDateTime.parse(schDate, DateTimeFormats.scheduleDateTime).toOffsetDateTime()
                } else {
                    TokyoTime.nowInTokyo().toOffsetDateTime()
                }
            } catch (e: Exception) {
                PerfLogger.error(e.toString())
                TokyoTime.nowInTokyo().toOffsetDateTime()
            }
            val scheduleData = RouteSearchDate(
                datetime = datetime,
                stopTime = stopTime
            )
            setSearchDate(scheduleData)
        }

        viewModelScope.launch {
            searchDate.collect { date -> updateSearchTimeLabel(date) }
        }

        val dest = routeParams.dest
        // A dest object wins over desLat/desLng. The waypoint is only inserted when dest is
        // present, giving start, waypoint, goal.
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
                        placeName = resourceProvider.formatString(R.string.route_edit_goal)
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
     * This is initialised after both init blocks, so nothing they call (setSearchDate, the
     * collectors) may read this map during construction.
     */
    private val resultCache = LinkedHashMap<String, Any>()
}

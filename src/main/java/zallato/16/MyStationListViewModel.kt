/*
 * Keeps the my-station list screen state in a single StateFlow that is rebuilt each time the
 * repository's station stream emits. Each emission becomes cards: visible stops are reduced to one
 * per operation id, train info is fetched for those in parallel, and the result is attached to
 * every stop with a matching id. The UI state holds method references back into this class, so
 * taps arrive through those handlers, which log analytics and then write a one-off event or
 * snackbar message into the same state. Deleting only calls the repository and updates the loading
 * and snackbar fields; the card list itself changes only when the observed stream emits again.
 */
package zallato.`16`

import tracking.AnalyticsLogger
import events.AnalyticsEvent
import analytics.Analytics
import app.resources.ResourceProvider
import res.R
import entity.MyStationOperation
import entity.RouteStop
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.GetRemainingTimeUseCase
import cards.MyStationCard
import state.MyStationEvent
import state.MyStationUiState
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo
import zallato.MyStationRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MyStationListViewModel(
    private val repository: MyStationRepository,
    private val getRemainingTimeUseCase: GetRemainingTimeUseCase,
    private val resourceProvider: ResourceProvider
) : ViewModel() {


    /**
     * The callbacks are bound once here, and every later change goes through copy, so they carry
     * over unchanged. describeOperation works out remaining time on demand from an operation's
     * timeInfo instead of storing it in state.
     */
    private val uiState = MutableStateFlow(
        MyStationUiState(
            describeOperation = { op -> getRemainingTimeUseCase(op.timeInfo) },
            onSortClick = ::onSortClick,
            onSnackBarDismiss = ::onSnackBarDismiss,
            onDeleteStation = ::deleteStation,
            onStationSearch = ::onClickStationSearch,
            onTimetableOpen = ::onClickTimetableOpen,
            onTrainStatus = ::onClickTrainStatus,
            onBusLocation = ::onClickBusLocation
        )
    )
    val state: StateFlow<MyStationUiState> = uiState.asStateFlow()

    /**
     * Collection starts as soon as the ViewModel is constructed and lasts until viewModelScope is
     * cancelled.
     */
    init {
        observeStations()
    }

    //共通
    private suspend fun buildCards(detailList: List<RouteStop>): List<MyStationCard> {
        // Only visible stops lead to a train info request.
        val visible = detailList.filter { it.station.isVisible }
        // Stops that share an operation id collapse to the first one. For example, three visible
        // stops on ids A, A and B cause two repository calls.
        val uniqueOperations = visible.distinctBy { it.operationKey.id }
        val trainInfoMap = fetchTrainInfoMap(uniqueOperations)

        // Cards are built for every stop, hidden ones included. A stop whose id was never fetched,
        // such as a hidden stop with no visible stop on the same id, gets a null tripInfo.
        return detailList.map { stop ->
            MyStationCard(
                routeStop = stop,
                tripInfo = trainInfoMap[stop.operationKey.id]
            )
        }
    }

    private suspend fun fetchTrainInfoMap(
        detailList: List<RouteStop>
    ): Map<String, TrainOperationInfo> = coroutineScope {
        // Each request runs as its own async child of coroutineScope, so the fetches run at the
        // same time. If one fails, the others are cancelled and the failure is rethrown to
        // buildCards and the collector.
        detailList.map { stop ->
            async {
                val key = stop.operationKey.id
                key to repository.getTrainInfo(opId = key)
            }
        }.awaitAll().toMap()
    }

    private fun deleteStation(myStationCard: MyStationCard) {
        viewModelScope.launch {
            // The snackbar text is read after the delete finishes and is reused as the analytics
            // label.
            uiState.update { it.copy(isLoading = true) }

            // The suspend delete finishes before the snackbar text is formatted, so isLoading
            // stays true for the whole call.
            repository.deleteMyStation(stationId = myStationCard.routeStop.station.id)

            val snack = resourceProvider.formatString(R.string.add_station_command)
            uiState.update { current ->
                current.copy(
                    isLoading = false,
                    snackBarMessage = snack
                )
            }
            Analytics.logEvent(AnalyticsEvent.MYSTATION_ADD, label = snack)
        }
    }

    private fun observeStations() {
        viewModelScope.launch {
            // collectLatest cancels a buildCards that is still running when a newer list arrives,
            // so cards from an older list never overwrite a newer one.
            repository.observeStations().collectLatest { detailList ->
                uiState.update { it.copy(isLoading = true) }

                val myStationCards = buildCards(detailList)

                // With five cards, this formats my_station_count_max with 5 and 12. An empty list
                // sets both the count and sort labels to null.
                val newCount = if (myStationCards.isEmpty()) null
                else resourceProvider.formatString(
                    R.string.my_station_count_max,
                    myStationCards.size,
                    12
                )

                val sortLabel = if (myStationCards.isEmpty()) null
                else resourceProvider.formatString(R.string.my_station_sort_by_remaining_time)

                // isSortable needs at least two cards, so a single card gives false.
                uiState.update { current ->
                    current.copy(
                        isLoading = false,
                        isSortable = myStationCards.size >= 2,
                        sortLabel = sortLabel,
                        countLabel = newCount ?: null,
                        cards = myStationCards
                    )
                }
            }
        }
    }

    private fun onClickBusLocation(
        myStationCard: MyStationCard,
        myStationOp: MyStationOperation
    ) {
        val eventName = "tap_mystation_add_trainstatus"
        AnalyticsLogger.logEvent(
            eventName,
            mapOf(
                "title" to myStationCard.routeStop.station.title,
                "ID" to myStationCard.routeStop.station.id,
                "line_name" to myStationCard.routeStop.station.lineName,
                "direction" to myStationOp.direction
            )
        )
        // The event stays in state until another handler or dismissDialog replaces it.
        uiState.update { it.copy(event = MyStationEvent.BusLocation(myStationCard, myStationOp)) }
    }

    private fun onClickStationSearch() {
        val eventName = "tap_mystation_add_search"
        AnalyticsLogger.logEvent(eventName, emptyMap())
        uiState.update { it.copy(event = MyStationEvent.OpenStationSearch) }
    }

    private fun onClickTimetableOpen(myStationCard: MyStationCard) {
        val eventName = "tap_mystation_add_station"
        AnalyticsLogger.logEvent(eventName, emptyMap())
        uiState.update { it.copy(event = MyStationEvent.AddStation(myStationCard)) }
    }

    private fun onClickTrainStatus(
        myStationCard: MyStationCard,
        myStationOp: MyStationOperation?,
        trainOperation: TrainOperationInfo
    ) {
        // direction can be null here because myStationOp is nullable, and that null goes into the
        // parameter map as it is.
        val eventName = "tap_mystation_add_trainstatus"
        AnalyticsLogger.logEvent(
            eventName, mapOf(
                "title" to myStationCard.routeStop.station.title,
                "ID" to myStationCard.routeStop.station.id,
                "line_name" to myStationCard.routeStop.station.lineName,
                "direction" to myStationOp?.direction
            )
        )
        uiState.update {
            it.copy(
                event = MyStationEvent.TrainStatus(trainOperation)
            )
        }
    }

    private fun onSnackBarDismiss() {
        // StateFlow の value を上書き
        uiState.update { current -> current.copy(snackBarMessage = "") }
    }

    /**
     * ソートメニュー表示。
     */
    private fun onSortClick() {
        val eventName = "tap_mystation_add_sort"
        AnalyticsLogger.logEvent(eventName, emptyMap())
        uiState.update { it.copy(event = MyStationEvent.SortMenu) }
    }

    fun dismissDialog() {
        // Unlike the tap handlers, which update state synchronously, this writes the DismissDialog
        // event from a coroutine in viewModelScope.
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    event = MyStationEvent.DismissDialog
                )
            }
        }
    }
}

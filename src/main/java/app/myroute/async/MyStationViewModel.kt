/*
 * Drives the saved-stations screen. uiState is a public MutableStateFlow whose initial value wires
 * this view model's private handlers in as callbacks, and ActionFunction cases 0 to 2 also write
 * to it directly. Loading starts in init, and loadCards pairs each saved station detail with
 * operation info fetched per distinct link. Handlers either log analytics or set an action for the
 * screen to act on.
 */
package app.myroute.async

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.AnalyticsTracker
import facilitymap.RemainingTimeFormatter
import app.mystation2.GoToBusLocationScreen
import app.mystation2.GoToTrainStatusScreen
import app.mystation2.MyStationUiState
import app.mystation2.NoMyStationAction
import app.operation.OperationInfoTask
import app.resources.ResourceProvider
import app.route.model.MyStationOperation
import app.route.model.StationTopDetail
import app.repository.MyStationRepository
import app.mystation.MyStationCard
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyStationViewModel(
    internal val repository: MyStationRepository,
    private val getRemainingTimeUseCase: RemainingTimeFormatter,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * The screen starts loading, with no station; each callback is one of this view model's members below.
     */
    val uiState = MutableStateFlow(MyStationUiState(
        isLoading = true,
        isSortButtonEnabled = false,
        snackBarMessage = "",
        sortButtonText = null,
        registeredCount = null,
        stations = null,
        action = NoMyStationAction,
        onSortClick = ::onSortClick,
        deleteStation = ::deleteStation,
        onSnackBarDismiss = ::onSnackBarDismiss,
        onClickStationSearch = ::onClickStationSearch,
        onClickTimetableOpen = ::onClickTimetableOpen,
        onClickTrainStatus = ::onClickTrainStatus,
        onClickBusLocation = ::onClickBusLocation,
        getRemainingTime = {},
    ))
    val uiStateFlow: StateFlow<MyStationUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch(block = ViewModelTask(this, null, 2))
    }

    /**
     * Only details whose station trsType is "10" are passed on for operation info, one per link
     * id, but every input detail still becomes a card, in input order. A card looks up its
     * operation by link id and gets null when there is no entry. For example, two "10" details on
     * link 7 plus one other detail on link 8 give a list of one detail and three cards. The first
     * two cards share link 7's entry.
     */
    suspend fun loadCards(listOfDetail: List<StationTopDetail>): List<MyStationCard> {
        // 同じリンクを一つにまとめる
        val filteredDetail =
            listOfDetail.filter { it.station.trsType == "10" }.distinctBy { it.link.id }
        val listOfDetailWithOperationList = coroutineScope(OperationInfoTask(filteredDetail, this, null, 4))
        return listOfDetail.map {
            MyStationCard(
                detail = it,
                operation = listOfDetailWithOperationList[it.link.id],
            )
        }
    }

    /**
     * Only logs analytics and leaves uiState unchanged.
     */
    private fun onSortClick() {
        AnalyticsTracker.logEvent("tap_mystation_add_sort", emptyMap<String, Any>())
    }

    private fun onClickStationSearch() {
        AnalyticsTracker.logEvent("tap_mystation_add_search", emptyMap<String, Any>())
    }

    private fun onClickTimetableOpen(card: MyStationCard) {
        AnalyticsTracker.logEvent("tap_mystation_timetable", mapOf("title" to card.detail.node.name, "ID" to card.detail.link.id))
    }

    private fun onSnackBarDismiss() {
        uiState.update { it.copy(snackBarMessage = "") }
    }

    /** Removes the saved station on the server and here; the list follows the stored stations. */
    private fun deleteStation(card: MyStationCard) {
        viewModelScope.launch { repository.deleteMyStation(card.detail.station.id) }
    }

    private fun onClickTrainStatus(linkId: String, card: MyStationCard, operation: MyStationOperation?) {
        // Acts only when the card carries an operation, and sends that operation in
        // GoToTrainStatusScreen.
        card.operation?.let { info -> uiState.update { it.copy(action = GoToTrainStatusScreen(info)) } }
    }

    private fun onClickBusLocation(card: MyStationCard, operation: MyStationOperation?) {
        // Does nothing when operation is null; otherwise the action carries both the card and that
        // operation.
        operation?.let { op -> uiState.update { it.copy(action = GoToBusLocationScreen(card, op)) } }
    }
}

package app.myroute.async

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accountsetup.MultiCaseLambda
import app.callbacks3.MultiActionReference
import app.departures.ActionDispatcher
import facilitymap.RemainingTimeFormatter
import app.mystation2.MyStationUiState
import app.operation.OperationInfoTask
import app.resources.ResourceProvider
import app.route.model.StationTopDetail
import app.route.ui.ComposeLambda
import ticket.detail.ResumableTask
import app.repository.MyStationRepository
import zallato.`fun`.myroute.feature.mystation.data.MyStationCard
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyStationViewModel(
    private val repository: MyStationRepository,
    private val getRemainingTimeUseCase: RemainingTimeFormatter,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Each callback is bound to this instance. The last argument selects the body in the shared
     * callback class and must match the method named in the same call. For example, onSortClick is
     * case 0, onSnackBarDismiss is 1 and onClickStationSearch is 2.
     */
    val uiState = MutableStateFlow(MyStationUiState(
        onSortClick = ActionFunction(0, this, MyStationViewModel::class.java, "onSortClick", "onSortClick()V", 0, 0),
        deleteStation = MultiActionReference(1, this, MyStationViewModel::class.java, "deleteStation",
            "deleteStation(Lkinto/fun/myroute/feature/mystation/data/MyStationCard;)V", 0, 3),
        onSnackBarDismiss = ActionFunction(0, this, MyStationViewModel::class.java, "onSnackBarDismiss", "onSnackBarDismiss()V", 0, 1),
        onClickStationSearch = ActionFunction(0, this, MyStationViewModel::class.java, "onClickStationSearch", "onClickStationSearch()V", 0, 2),
        onClickTimetableOpen = MultiActionReference(1, this, MyStationViewModel::class.java, "onClickTimetableOpen",
            "onClickTimetableOpen(Lkinto/fun/myroute/feature/mystation/data/MyStationCard;)V", 0, 4),
        onClickTrainStatus = ActionDispatcher(3, this, MyStationViewModel::class.java, "onClickTrainStatus",
            "onClickTrainStatus(Lkinto/fun/myroute/feature/mystation/data/MyStationCard;Lkinto/fun/myroute/data/entity/myStation/MyStationOperation;Lkinto/fun/myroute/data/entity/myStation/TrainOperationInfo;)V",
            0, 3),
        onClickBusLocation = ComposeLambda(2, this, MyStationViewModel::class.java, "onClickBusLocation",
            "onClickBusLocation(Lkinto/fun/myroute/feature/mystation/data/MyStationCard;Lkinto/fun/myroute/data/entity/myStation/MyStationOperation;)V",
            0, 19),
        onLoadCompletion = MultiCaseLambda(this, 19),
    ))
    /**
     * uiState stays public because the shared callback class updates it directly; this read-only
     * view is for collectors.
     */
    val uiStateFlow: StateFlow<MyStationUiState> = uiState.asStateFlow()

    init {
        viewModelScope.launch(block = ResumableTask(this, null, 29))
    }

    /**
     * Returns exactly one card per input detail, in input order. Each card looks up its operation
     * info by link id, so cards that share a link share one result.
     */
    suspend fun loadCards(listOfDetail: List<StationTopDetail>): List<MyStationCard> {
        // 同じリンクを一つにまとめる
        val filteredDetail =
            listOfDetail.filter { it.station.trsType == "10" }.distinctBy { it.link.id }
        val listOfDetailWithOperationList = coroutineScope(OperationInfoTask(filteredDetail, this, null, 4))
        // Maps the unfiltered list, so details excluded above still get a card.
        return listOfDetail.map {
            MyStationCard(
                detail = it,
                operationInfo = listOfDetailWithOperationList[it.link.id],
            )
        }
    }
}

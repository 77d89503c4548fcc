package app.mystation2

import app.mystation.MyStationCard
import app.route.model.MyStationOperation
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

/**
 * マイ駅画面のUI状態を表すデータクラス
 */
data class MyStationUiState(
    val isLoading: Boolean,
    val isSortButtonEnabled: Boolean,
    val snackBarMessage: String,
    val sortButtonText: String?,
    val registeredCount: String?,
    val stations: List<MyStationCard>?,
    val action: MyStationAction,
    val onSortClick: () -> Unit,
    val deleteStation: (MyStationCard) -> Unit,

    val onSnackBarDismiss: () -> Unit,
    val onClickStationSearch: () -> Unit,
    val onClickTimetableOpen: (MyStationCard) -> Unit,
    val onClickTrainStatus: (String,MyStationCard,MyStationOperation?) -> Unit,
    val onClickBusLocation: (MyStationCard, MyStationOperation?) -> Unit,
    val getRemainingTime: (List<TrainOperationInfo>)->Unit
)

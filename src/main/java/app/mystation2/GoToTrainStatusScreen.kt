package app.mystation2

import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

// 次の画面へ遷移すための各種データを渡す
data class GoToTrainStatusScreen(val trainOperation: TrainOperationInfo) : MyStationAction

package app.mystation2

import app.mystation.MyStationCard
import app.route.model.MyStationOperation

// 次の画面へ遷移すための各種データを渡す
data class GoToBusLocationScreen(
    val myStationCard: MyStationCard,
    val myStationOp: MyStationOperation
) : MyStationAction

package app.mystation2

import app.mystation.MyStationCard

// 次の画面へ遷移すための各種データを渡す
data class GoToTimetableScreen(val myStationCard: MyStationCard) : MyStationAction

package app.mystation2

/** The screen the my-station list opens next. */
sealed interface MyStationAction

/** No screen to open. */
data object NoMyStationAction : MyStationAction

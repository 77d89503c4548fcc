package app.contents.viewmodel

import app.route.model.StationTopDetail

/** The home screen's saved stations with the last error of their load (null when none). */
data class MyStationState(
    val stations: List<StationTopDetail>,
    val error: Exception?,
)

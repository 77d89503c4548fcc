/*
 * Loaded station state: the station cards shown as pager pages, expansion and auto-update flags, a
 * saved position and the expand click callback.
 */
package app.goout.ui

import app.mystation.MyStationCard

data class SuccessBrivoZoState(
    val stations: List<MyStationCard>,
    val isExpanded: Boolean,
    val savedPosition: Int,
    val autoUpdating: Boolean,
    val onExpandClick: () -> Unit
): StationStateSuccess {
    override fun toString(): String =
        "Success(stations=$stations, isExpanded=$isExpanded, savedPosition=$savedPosition, " +
            "autoUpdating=$autoUpdating, onExpandClick=$onExpandClick)"
}

/*
 * Holds one station card's state: its detail, optional operation info, remaining-time text and two
 * suspension flags, one read from the detail's bus location.
 */
package app.mystation

import app.route.model.StationTopDetail
import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

/**
 * マイステーションのカード状態
 */
data class MyStationCard(
    val detail: StationTopDetail,
    val operation: TrainOperationInfo?,
    val nextRemainingTime: String = "",
    val isOperationSuspended: Boolean = false,
) {
    val isSuspendedFromDetail = detail.busLocationInfo?.busLocation ?: false
}

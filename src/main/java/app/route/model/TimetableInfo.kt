package app.route.model

import app.banner.TransportType

/**
 * 時刻表表示を行うために必要な情報を保持するクラス
 */
data class TimetableInfo(
		val nodeId: String,
		val nodeName: String,
		val linkId: String,
		val linkName: String,
		val color: String?,
		val targetDateType:DayType,
		val linkIconFileName: String?,
		val busLocation: Boolean,
		val trsType: TransportType?,
		val operations: ArrayList<Operation>,
		val operationsSaturday: ArrayList<Operation>,
		val operationsHoliday: ArrayList<Operation>
) {

}

/*
 * Timetable data for one link at one node: display fields, the targeted day type, and separate
 * operation lists for the default day, Saturday and holidays.
 */
package app.timetable

import app.model3.LineEntry

data class TimetableInfo(
    val nodeId: String,
    val nodeName: String,
    val linkId: String,
    val linkName: String,
    val color: String?,
    val targetDateType: DayType,
    val linkIconFileName: String?,
    val busLocation: Boolean,
    val trsType: LineEntry?,
    val operations: List<TrainOperationInfo>,
    val operationsSaturday: List<TrainOperationInfo>,
    val operationsHoliday: List<TrainOperationInfo>,
)

/*
 * Groups a station's train operation, section management and timetable data, where operation and
 * timetable may be absent.
 */
package app.route.model

import zallato.`fun`.myroute.data.entity.myStation.TrainOperationInfo

data class MyStationDetail(
    val trainOperationInfo: TrainOperationInfo?,
    val sectionManageInfoList: List<SectionManageInfo>,
    val timetableInfo: TimetableInfo?
)

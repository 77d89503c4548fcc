/*
 * Holds a station detail result: a required procCode, an optional message, and optional train
 * operation, section management and timetable parts.
 */
package app.ticket2

data class MyStationDetail(
    val procCode: String,
    val msg: String?,
    val trainOperationInfo: TrainOperationInfo2?,
    val sectionManageInfoList: List<SectionManageInfoList>?,
    val timetableInfo: TimetableInfo?
) {
    /**
     * The printed label is BffMyStationDetail, not the class name, so anything matching this text
     * must use that label.
     */
    override fun toString(): String =
        "BffMyStationDetail(procCode=$procCode, msg=$msg, trainOperationInfo=$trainOperationInfo, " +
            "sectionManageInfoList=$sectionManageInfoList, timetableInfo=$timetableInfo)"
}

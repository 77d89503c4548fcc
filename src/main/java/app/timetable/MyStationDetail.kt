/*
 * Groups a station's train operation info, section manage info list and timetable info into one
 * value, equal to another exactly when all three fields are equal.
 */
package app.timetable

class MyStationDetail(
    val trainOperationInfo: TrainOperationInfo2?,
    val sectionManageInfoList: List<Any?>,
    val timetableInfo: TimetableInfo?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyStationDetail) return false

        if (trainOperationInfo != other.trainOperationInfo) return false
        if (sectionManageInfoList != other.sectionManageInfoList) return false
        if (timetableInfo != other.timetableInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // A null nullable field contributes 0, so a detail with no operation or timetable info
        // still hashes from the section list alone.
        var result = trainOperationInfo?.hashCode() ?: 0
        result = 31 * result + sectionManageInfoList.hashCode()
        result = 31 * result + (timetableInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MyStationDetail(trainOperationInfo=$trainOperationInfo, sectionManageInfoList=$sectionManageInfoList, timetableInfo=$timetableInfo)"
    }
}

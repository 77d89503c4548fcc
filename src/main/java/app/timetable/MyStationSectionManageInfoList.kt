/*
 * Describes one section by an optional layout pattern and name plus its ticket list, with value
 * equality over all three.
 */
package app.timetable

class MyStationSectionManageInfoList(
    val layoutPattern: Int?,
    val sectionName: String?,
    val ticketList: List<Any?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyStationSectionManageInfoList) return false

        // Comparison and hashing start from sectionName rather than following constructor order,
        // which changes only the hash value, not which objects are equal.
        if (sectionName != other.sectionName) return false
        if (layoutPattern != other.layoutPattern) return false
        if (ticketList != other.ticketList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionName?.hashCode() ?: 0
        result = 31 * result + (layoutPattern?.hashCode() ?: 0)
        result = 31 * result + ticketList.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyStationSectionManageInfoList(" + "sectionName=" + sectionName + ", " + "layoutPattern=" + layoutPattern + ", " + "ticketList=" + ticketList + ")"
    }
}

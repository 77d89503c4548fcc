/*
 * Groups an optional layout pattern and an optional section name with a list of tickets, and
 * compares them by value. Equals and hashCode use all three fields.
 */
package app.route.model

class MyStationSectionManageInfoList (
    val layoutPattern : Int?,
    val sectionName : String?,
    val ticketList : List<Any?>,
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyStationSectionManageInfoList) return false

        if (sectionName != other.sectionName) return false
        if (layoutPattern != other.layoutPattern) return false
        // List equality is element by element and in order.
        if (ticketList != other.ticketList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null name or pattern adds 0 to the hash, and equals treats two nulls as equal, so the
        // two methods stay consistent.
        var result = sectionName?.hashCode() ?: 0
        result = 31 * result + (layoutPattern?.hashCode() ?: 0)
        result = 31 * result + (ticketList.hashCode())
        return result
    }
    override fun toString(): String {
        return "MyStationSectionManageInfoList(sectionName=$sectionName, layoutPattern=$layoutPattern, ticketList=$ticketList)"
    }
}

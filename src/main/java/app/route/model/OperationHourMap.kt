/*
 * Holds one hour value together with the timetable entries filed under it. It compares by value,
 * so two maps are equal when their hour and timetables are equal.
 */
package app.route.model

class OperationHourMap (
    val hour : Int,
    val timetables : ArrayList<Any?>
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationHourMap) return false
        if (hour != other.hour) return false
        // ArrayList equality compares elements in order, so the same entries in a different order
        // make the maps unequal.
        if (timetables != other.timetables) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hour.hashCode()
        result = 31 * result + (timetables.hashCode())
        return result
    }

    override fun toString(): String {
        return "OperationHourMap(hour=$hour, timetables=$timetables)"
    }
}

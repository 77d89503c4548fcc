/*
 * Pairs an hour number with the timetables listed under it, equal when the hour and the list
 * contents both match.
 */
package app.timetable

class OperationHourMap(
    val hour: Int,
    val timetables: List<Any?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationHourMap) return false

        if (hour != other.hour) return false
        if (timetables != other.timetables) return false

        return true
    }

    override fun hashCode(): Int {
        // The hour's int value seeds the hash, so hour 7 starts result at 7.
        var result = hour.hashCode()
        result = 31 * result + timetables.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperationHourMap(hour=$hour, timetables=$timetables)"
    }
}

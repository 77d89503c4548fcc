/*
 * Holds one timetable row: operation id, time, type, the trsName and name strings, color,
 * platform, whether it is a departure, and an optional congestion level, with equality and hashing
 * over all nine fields.
 */
package app.timetable

class Timetable(
    val operationId: String,
    val time: String,
    val type: String,
    val trsName: String,
    val name: String,
    val color: String,
    val platformName: String,
    val isDeparture: Boolean,
    val congestionLevel: AccessibilityType?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Timetable) return false

        if (operationId != other.operationId) return false
        // Strings compare by exact text, so "9:05" and "09:05" count as different times.
        if (time != other.time) return false
        if (type != other.type) return false
        if (trsName != other.trsName) return false
        if (name != other.name) return false
        if (color != other.color) return false
        if (platformName != other.platformName) return false
        if (isDeparture != other.isDeparture) return false
        // congestionLevel is compared by reference, so rows match here only when both hold the
        // same AccessibilityType instance or both are null.
        if (congestionLevel !== other.congestionLevel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = operationId.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + trsName.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + platformName.hashCode()
        result = 31 * result + isDeparture.hashCode()
        // A null congestion level contributes 0.
        result = 31 * result + (congestionLevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Timetable(operationId=$operationId, time=$time, type=$type, trsName=$trsName, name=$name, color=$color, platformName=$platformName, isDeparture=$isDeparture, congestionLevel=$congestionLevel)"
    }
}

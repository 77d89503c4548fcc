/*
 * One timetable row: operation id, time, type, transport name, name, color, platform, a departure
 * flag and an optional crowding level. Equals and hashCode cover all nine fields in the same
 * order. As a result, rows that differ only in crowding level count as different set entries or
 * map keys.
 */
package app.route.model

class Timetable(
    val operationId: String,
    val time: String,
    val type: String,
    val trsName: String,
    val name: String,
    val color: String,
    val platformName: String,
    val isDeparture: Boolean,
    val congestionLevel: CrowdingLevel?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Timetable) return false

        // Checks stop at the first field that differs. Time is compared as plain text, so "08:00"
        // and "8:00" are not equal.
        if (operationId != other.operationId) return false
        if (time != other.time) return false
        if (type != other.type) return false
        if (trsName != other.trsName) return false
        if (name != other.name) return false
        if (color != other.color) return false
        if (platformName != other.platformName) return false
        if (isDeparture != other.isDeparture) return false
        if (congestionLevel != other.congestionLevel) return false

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
        // A null crowding level adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (congestionLevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Timetable(operationId=$operationId, time=$time, type=$type, trsName=$trsName, name=$name, color=$color, platformName=$platformName, isDeparture=$isDeparture, congestionLevel=$congestionLevel)"
    }
}

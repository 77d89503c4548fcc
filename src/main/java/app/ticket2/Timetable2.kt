/*
 * Holds one timetable row with an operation id, time, type, trsName, name, color, platform name, a
 * departure flag and a congestion level, all nullable.
 */
package app.ticket2

data class Timetable2 (
    val operationId: String?,
    val time: String?,
    val type: String?,
    val trsName: String?,
    val name: String?,
    val color: String?,
    val platformName: String?,
    val isDeparture: Boolean?,
    val congestionLevel: Int?
) {

    override fun toString(): String {
        // Concatenates every field under the Timetable label. A null field appears as the text
        // null, so isDeparture prints as true, false or null.
        return "Timetable(" +
                "operationId=" + operationId + ", " +
                "time=" + time + ", " +
                "type=" + type + ", " +
                "trsName=" + trsName + ", " +
                "name=" + name + ", " +
                "color=" + color + ", " +
                "platformName=" + platformName + ", " +
                "isDeparture=" + isDeparture + ", " +
                "congestionLevel=" + congestionLevel + ")"
    }

}

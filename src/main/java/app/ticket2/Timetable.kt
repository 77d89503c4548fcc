/*
 * Holds one timetable entry's details, with every field nullable, including time as a string and
 * congestionLevel as a raw Int; toString labels the class Timetable2.
 */
package app.ticket2

data class Timetable(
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
        return "Timetable2(operationId=$operationId, time=$time, type=$type, trsName=$trsName, name=$name, color=$color, platformName=$platformName, isDeparture=$isDeparture, congestionLevel=$congestionLevel)"
    }
}

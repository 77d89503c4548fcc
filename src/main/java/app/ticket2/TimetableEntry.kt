/*
 * Describes one timetable row: operation, time, type, route and platform names, color, departure
 * flag and congestion level, all nullable.
 */
package app.ticket2

data class TimetableEntry(
  val operationId: String?,
  val time: String?,
  val type: String?,
  val trsName: String?,
  val name: String?,
  val color: String?,
  val platformName: String?,
  val isDeparture: Boolean?,
  val congestionLevel: Int?,
) {
  /**
   * Logs label it Timetable1.
   */
  override fun toString() =
    "Timetable1(operationId=$operationId, time=$time, type=$type, trsName=$trsName, " +
        "name=$name, color=$color, platformName=$platformName, isDeparture=$isDeparture, " +
        "congestionLevel=$congestionLevel)"
}

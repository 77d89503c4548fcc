/*
 * Pairs a nullable hour with nullable Timetable entries, printed as Operations_holiday.
 */
package app.ticket2

data class OperationsHoliday(
	val hour: Int?,
	val timetables: List<Timetable?>?
) {
	override fun toString(): String = "Operations_holiday(hour=$hour, timetables=$timetables)"
}

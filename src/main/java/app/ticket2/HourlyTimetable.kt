/*
 * Holds one hour and its timetable entries; both the hour and the list may be null.
 */
package app.ticket2

data class HourlyTimetable(
    val hour: Int?,
    val timetables: List<Timetable2?>?,
)

/*
 * Pairs a nullable hour with a nullable list of untyped timetable entries.
 */
package app.ticket2

data class Operation(
	val hour: Int?,
	val timetables: List<Any?>?
)

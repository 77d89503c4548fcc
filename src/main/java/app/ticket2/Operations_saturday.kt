/*
 * Pairs an optional hour with an optional timetables list whose elements are untyped.
 */
package app.ticket2

data class Operations_saturday(
    val hour: Int?,
    val timetables: List<*>?
)

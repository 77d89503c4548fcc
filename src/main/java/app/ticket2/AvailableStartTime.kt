/*
 * Holds a non-null list of string values, two format strings and an integer method code.
 */
package app.ticket2

data class AvailableStartTime(
    val value: List<String>,
    val dateFormat: String,
    val dispFormat: String,
    val method: Int
)

/*
 * Groups a list of value strings with two format strings and an integer method.
 */
package app.ticket3

data class AvailableStartTime(
    val value: ArrayList<String>,
    val dateFormat: String,
    val displayFormat: String,
    val method: Int
)

package app.ticket2

/**
 * The elements of value read as Any? and must be cast before use.
 */
data class AvailableStartTime(
    val value: ArrayList<*>,
    val dateFormat: String,
    val dispFormat: String,
    val method: Int
)

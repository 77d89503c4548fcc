package app.ticket2

/**
 * The elements of value read as Any? and must be cast before use.
 */
data class AvailableStartTime(
    val value: ArrayList<*>,
    val date_format: String,
    val disp_format: String,
    val method: Int
)

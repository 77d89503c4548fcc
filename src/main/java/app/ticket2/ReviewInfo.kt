package app.ticket2

/**
 * status is always present, but message may be null.
 */
data class Review_info(
    val  status: Int,
    val  message: String?
)

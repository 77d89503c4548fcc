/*
 * Pairs a required Int status with an optional message.
 */
package app.ticket2

data class ReviewInfo(
    val  status: Int,
    val  message: String?
)

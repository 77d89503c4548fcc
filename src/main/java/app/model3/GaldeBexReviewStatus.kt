/*
 * Pairs a review status with a rejection reason that may be null.
 */
package app.model3

data class GaldeBexReviewStatus(
    val status: GaldeBexStatus,
    val rejectionReason: String?,
)

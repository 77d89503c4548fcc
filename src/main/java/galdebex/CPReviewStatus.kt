/*
 * Pairs a ReviewStatusCode with a rejection reason, which is never null.
 */
package galdebex

data class CPReviewStatus(
    val status: ReviewStatusCode,
    val rejectionReason: String,
)

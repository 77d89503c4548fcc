/*
 * Pairs an integer status with a rejection reason string, printed with snake_case keys.
 */
package app.ticket9

data class ReviewStatus(val status: Int, val rejectionReason: String) {
  override fun toString(): String = "Review_status(status=$status, rejection_reason=$rejectionReason)"
}

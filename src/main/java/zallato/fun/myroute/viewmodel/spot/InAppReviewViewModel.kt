/*
 * Forwards in-app review actions to InAppReviewRepository. Completing a review sets the completed
 * flag, marks the review and clears the requested flag, in that order.
 */
package zallato.`fun`.myroute.viewmodel.spot

import androidx.lifecycle.ViewModel
import zallato.`fun`.myroute.data.repository.InAppReviewRepository

class InAppReviewViewModel(private val inAppReviewRepository: InAppReviewRepository) : ViewModel() {
    fun requestReview() {
        inAppReviewRepository.showReview()
    }
    fun dismissReview() {
        inAppReviewRepository.dismiss()
    }
    fun completeReview() {
        inAppReviewRepository.apply {
            setCompleted(true)
            markReviewed()
            setRequested(false)
        }
    }
}

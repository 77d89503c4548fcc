/*
 * Holds everything the application detail screen shows; the defaults describe a blank, not-loading
 * screen with NoAction, NoDialog and an UNKNOWN review status.
 */
package app.navigation4

import app.galdebex.ApprovalStatus
import app.galdebex.CPReviewStatus

data class CPApplicationDetailUiState(
    val isLoading: Boolean = false,
    val action: CPAction = NoAction,
    val dialog: CPDialog = NoDialog,
    val ticketCd: Int = 0,
    val reviewStatus: CPReviewStatus = CPReviewStatus(ApprovalStatus.UNKNOWN, ""),
    val galdeBexInfo: List<String> = emptyList(),
    val userInfo: List<String> = emptyList(),
    val certificateInfo: List<String> = emptyList(),
    val imageUrl: String = "",
    val notes: String? = null,
    val purchaseDeadline: String = "",
    val isPurchaseDeadlineExpired: Boolean = false
)

package app.galdebex

import galdebex.CPDetailItem

/**
 * A commuter-pass application as its detail screen shows it (CPApplicationDetailUiState takes each
 * field as it is): the ticket, its review status, the pass, user and certificate items as display
 * lines (the pass items with their numbers), the certificate image, the notes, the purchase deadline (yyyy/MM/dd) and the amount to pay.
 */
data class GaldeBexApplicationDetail(
    val ticketCd: Int,
    val reviewStatus: CPReviewStatus,
    val galdeBexInfo: List<CPDetailItem>,
    val userInfo: List<String>,
    val certificateInfo: List<String>,
    val imageUrl: String,
    val notes: String?,
    val purchaseDeadline: String,
    val amount: Int,
)
